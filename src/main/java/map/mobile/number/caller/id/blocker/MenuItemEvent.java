package map.mobile.number.caller.id.blocker;

/**
 * The home grid's event for a tapped tile; MainObserver opens the tile's screen.
 */
public class MenuItemEvent extends AbstractHolder {
    public final EntryItem type;

    public MenuItemEvent(EntryItem type) {
        this.type = type;
    }
}
