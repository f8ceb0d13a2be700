package map.mobile.number.caller.id.blocker;

/**
 * The callback a ViewEntry keeps beside its weakly held view.
 */
public interface ViewCallback {
}
