package map.mobile.number.caller.id.blocker;

/** Ad event tracker of a session module; the show paths only require that one is present. */
public final class AdTracker {
}
