package map.mobile.number.caller.id.blocker;

/** The item holder an ItemEventHandler is handed with its two int arguments. */
public interface ItemHolder {
}
