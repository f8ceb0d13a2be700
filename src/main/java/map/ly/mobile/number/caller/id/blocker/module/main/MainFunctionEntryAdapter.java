/*
 * Shows one grid cell per EntryItem constant, in declaration order. onCreateViewHolder inflates
 * the item layout and builds its binding by hand, throwing with the resource name of the first
 * missing child. onBindViewHolder fills the icon, name and background from the constant, and sets
 * a click listener that carries the shared MainViewModel and that entry.
 */
package map.ly.mobile.number.caller.id.blocker.module.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import map.mobile.number.caller.id.blocker.AdButtonListener;
import map.mobile.number.caller.id.blocker.EntryItem;
import map.mobile.number.caller.id.blocker.R;
import map.ly.mobile.number.caller.id.blocker.databinding.ItemFunctionEntryMainBinding;

public final class MainFunctionEntryAdapter extends RecyclerView.Adapter<MainFunctionEntryAdapter.ViewHolder> {
    /**
     * The same instance MainActivity holds; it is passed to every item's click listener.
     */
    public final MainViewModel viewModel;

    @Override
    public final int getItemCount() {
        // Positions map one-to-one onto EntryItem.values(), so adding a constant adds a cell.
        return EntryItem.values().length;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        EntryItem entryItem = EntryItem.values()[position];
        final MainViewModel viewModel = this.viewModel;
        ItemFunctionEntryMainBinding binding = holder.binding;
        binding.ivFunctionIconIfem.setImageResource(entryItem.iconRes);
        binding.tvFunctionNameIfem.setText(entryItem.nameRes);
        int drawable = entryItem.backgroundRes;
        View itemView = binding.getRoot();
        itemView.setBackgroundResource(drawable);
        // A new listener on every bind, so a recycled view always clicks through with its current
        // entry.
        itemView.setOnClickListener(new AdButtonListener(6, viewModel, entryItem));
    }

    public final static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemFunctionEntryMainBinding binding;

        public ViewHolder(ItemFunctionEntryMainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function_entry_main, parent, false);
        // Id of the first required child that is missing
        int missingId = R.id.bgSecondlyIfem;
        ImageView bgSecondlyIfem = ViewBindings.findChildViewById(view, R.id.bgSecondlyIfem);
        if (bgSecondlyIfem != null) {
            // missingId moves to the next id before each lookup, so on failure it names the first
            // absent view. For example, if only the name text is missing, the message ends with
            // the tvFunctionNameIfem resource name.
            missingId = R.id.ivFunctionIconIfem;
            ImageView ivFunctionIconIfem = ViewBindings.findChildViewById(view, R.id.ivFunctionIconIfem);
            if (ivFunctionIconIfem != null) {
                missingId = R.id.tvFunctionNameIfem;
                TextView tvFunctionNameIfem = ViewBindings.findChildViewById(view, R.id.tvFunctionNameIfem);
                if (tvFunctionNameIfem != null) {
                    // The root is cast to ConstraintLayout, so a layout with another root type
                    // throws ClassCastException here.
                    ItemFunctionEntryMainBinding binding = new ItemFunctionEntryMainBinding((ConstraintLayout) view,
                            bgSecondlyIfem, ivFunctionIconIfem, tvFunctionNameIfem);
                    return new ViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public MainFunctionEntryAdapter(MainViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
