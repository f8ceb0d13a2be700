package map.mobile.number.caller.id.blocker;

/** Marks the app's view-model base type; it declares no members. */
public interface ModelContract {
}
