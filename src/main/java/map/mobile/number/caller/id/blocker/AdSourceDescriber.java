package map.mobile.number.caller.id.blocker;

/**
 * Names where a loaded ad came from (its mediation adapter), or null when no ad is held.
 */
public interface AdSourceDescriber {
    String describe();
}
