/*
 * Binds the plan rows of the subscription page from data, naming each row by its plan type and
 * striking through the weekly plan's original price while the discount is shown. A tap moves the
 * selection held in selectedPosition and redraws the old and new rows. Binding a weekly row
 * launches its discount countdown in the lifecycle scope of context, so context must be a
 * LifecycleOwner.
 */
package map.ly.mobile.number.caller.id.blocker.module.subscribe.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import map.ly.mobile.number.caller.id.blocker.databinding.ItemSubsDiscountBinding;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsTypeEnum;
import map.mobile.number.caller.id.blocker.CoroutineLauncher;
import map.mobile.number.caller.id.blocker.R;

/** The plan list of the subscription page; a tap selects a plan. */
public final class SubscribeItemAdapter extends RecyclerView.Adapter<SubscribeItemAdapter.Holder> {
    public List<SubsItem> data = new ArrayList<>();
    /**
     * Starts at 0, so the first row is selected before any tap.
     */
    public int selectedPosition;
    /** Show the weekly plan's original price beside its discounted one. */
    public boolean showWeekDiscount;
    /**
     * Falls back to the parent view's context in onCreateViewHolder; the weekly row's bind casts
     * it to LifecycleOwner.
     */
    public Context context;
    /** The item listener the page's older actions set; this adapter keeps the selection itself. */
    public Object listener;
    /** The weekly row's discount countdown; a rebind of the row replaces it. */
    public CountDownTimer countDownTimer;

    public SubscribeItemAdapter() {
    }

    public SubscribeItemAdapter(Context context) {
        this.context = context;
    }

    public List<SubsItem> getItems() {
        return data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        return new Holder(ItemSubsDiscountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SubsItem item = data.get(position);
        ItemSubsDiscountBinding binding = holder.binding;
        // Any type other than MONTHLY and WEEK_TRIAL gets the weekly name, so WEEKLY lands in the
        // last branch.
        int name = item.getSubsType() == SubsTypeEnum.MONTHLY ? R.string.subs_plan_monthly
                : item.getSubsType() == SubsTypeEnum.WEEK_TRIAL ? R.string.subs_plan_week_trial : R.string.subs_plan_weekly;
        binding.tvSubsName.setText(name);
        binding.tvSubsPrice.setText(binding.getRoot().getContext().getString(R.string.subs_price_per_period, item.getCurrencyCode(), item.getPrice()));
        // All three must hold: the discount flag, the WEEKLY type and a price that differs from
        // the original; equal prices hide the struck-through price even while the discount is
        // shown.
        boolean discounted = showWeekDiscount && item.getSubsType() == SubsTypeEnum.WEEKLY && !item.getPrice().equals(item.getOriginPrice());
        binding.tvSubsOriginPrice.setVisibility(discounted ? View.VISIBLE : View.GONE);
        binding.tvSubsOriginPrice.setText(binding.getRoot().getContext().getString(R.string.subs_price_per_period, item.getCurrencyCode(), item.getOriginPrice()));
        // OR keeps the text view's other paint flags, and setting the same bit on every rebind
        // changes nothing.
        binding.tvSubsOriginPrice.setPaintFlags(binding.tvSubsOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (item.getSubsType() == SubsTypeEnum.WEEKLY) {
            // Runs again on each bind of the weekly row, with this adapter and the row's binding
            // handed to the countdown.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context), null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, completion) -> DiscountCountdownKt.discountCountdown(this, binding, completion), 3);
        }
        boolean selected = position == selectedPosition;
        binding.getRoot().setBackgroundResource(selected ? R.drawable.shape_subs_item_selected : R.drawable.shape_subs_item_normal);
        // The listener is set at every bind, so it always works on the holder currently bound.
        binding.getRoot().setOnClickListener(v -> {
            int old = selectedPosition;
            // Read at tap time rather than captured from position, which can shift after the row
            // was bound.
            selectedPosition = holder.getBindingAdapterPosition();
            // Both rows are redrawn so the old one gets its normal background and the new one the
            // selected shape; tapping the selected row redraws it twice.
            notifyItemChanged(old);
            notifyItemChanged(selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Holds one plan row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemSubsDiscountBinding binding;

        public Holder(ItemSubsDiscountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
