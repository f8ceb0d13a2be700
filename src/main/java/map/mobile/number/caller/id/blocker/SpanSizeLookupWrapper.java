package map.mobile.number.caller.id.blocker;

import androidx.recyclerview.widget.GridLayoutManager;

import map.ly.mobile.number.caller.id.blocker.adapter.ContactBaseAdapter;

/**
 * Span lookup that gives header rows (view type 1) the full width and asks the previous lookup
 * for every other row.
 */
public final class SpanSizeLookupWrapper extends GridLayoutManager.SpanSizeLookup {
    private final ContactBaseAdapter adapter;
    private final GridLayoutManager layoutManager;
    private final GridLayoutManager.SpanSizeLookup original;

    public SpanSizeLookupWrapper(ContactBaseAdapter adapter, GridLayoutManager layoutManager,
            GridLayoutManager.SpanSizeLookup original) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.original = original;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.getItemViewType(position) == 1) {
            return layoutManager.getSpanCount();
        }
        return original != null ? original.getSpanSize(position) : 1;
    }
}
