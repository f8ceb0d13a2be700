package map.mobile.number.caller.id.blocker;

/**
 * A screen's edge-to-edge setup as a Source: it applies the window insets and emits true.
 */
public interface EdgeToEdgeListener extends Source {
}
