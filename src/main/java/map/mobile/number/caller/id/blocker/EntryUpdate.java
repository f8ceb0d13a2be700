package map.mobile.number.caller.id.blocker;

/**
 * The tile event the grid's click listener sets on the view model.
 */
public final class EntryUpdate extends MenuItemEvent {
    public EntryUpdate(EntryItem type) {
        super(type);
    }
}
