/*
 * Gives the subscription page's plan row typed access to its name, price, original price and
 * countdown texts. inflate creates the row and passes it to bind, which resolves the children one
 * by one. It returns a binding only when all four exist and otherwise throws with the missing
 * view's resource name.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import map.mobile.number.caller.id.blocker.R;

/** View binding of item_subs_discount, one plan row of the subscription page. */
public final class ItemSubsDiscountBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvSubsName;
    public final TextView tvSubsPrice;
    public final TextView tvSubsOriginPrice;
    public final TextView tvSubsCountdown;

    public ItemSubsDiscountBinding(LinearLayout rootView, TextView tvSubsName, TextView tvSubsPrice, TextView tvSubsOriginPrice, TextView tvSubsCountdown) {
        this.rootView = rootView;
        this.tvSubsName = tvSubsName;
        this.tvSubsPrice = tvSubsPrice;
        this.tvSubsOriginPrice = tvSubsOriginPrice;
        this.tvSubsCountdown = tvSubsCountdown;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is not attached while it is inflated; adding it afterwards keeps bind's argument
     * the row root, which must be a LinearLayout for the cast in bind to hold.
     */
    public static ItemSubsDiscountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_subs_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSubsDiscountBinding bind(View root) {
        int id = R.id.tv_subs_name;
        TextView name = ViewBindings.findChildViewById(root, id);
        if (name != null) {
            id = R.id.tv_subs_price;
            TextView price = ViewBindings.findChildViewById(root, id);
            if (price != null) {
                id = R.id.tv_subs_origin_price;
                TextView origin = ViewBindings.findChildViewById(root, id);
                if (origin != null) {
                    // This row's countdown id is tv_subs_countdown, unlike tv_countdown in the
                    // number-search row, so the two bindings cannot share one layout.
                    id = R.id.tv_subs_countdown;
                    TextView countdown = ViewBindings.findChildViewById(root, id);
                    if (countdown != null) {
                        return new ItemSubsDiscountBinding((LinearLayout) root, name, price, origin, countdown);
                    }
                }
            }
        }
        // Reached when any lookup returned null; id then holds that lookup's id, for example
        // tv_subs_origin_price when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
