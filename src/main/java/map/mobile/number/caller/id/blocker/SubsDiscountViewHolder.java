/*
 * RecyclerView row holder for the subscription discount item. It passes the binding's root view to
 * the base holder and keeps both the binding and its NumberSearchSubsAdapter for later binding.
 */
package map.mobile.number.caller.id.blocker;

import androidx.recyclerview.widget.RecyclerView;

import map.ly.mobile.number.caller.id.blocker.databinding.ItemNumberSearchSubsDiscountBinding;

public final class SubsDiscountViewHolder extends RecyclerView.ViewHolder {
    public final NumberSearchSubsAdapter owner;
    public final ItemNumberSearchSubsDiscountBinding binding;

    public SubsDiscountViewHolder(
            NumberSearchSubsAdapter owner,
            ItemNumberSearchSubsDiscountBinding binding) {
        super(binding.rootView);
        this.owner = owner;
        this.binding = binding;
    }
}
