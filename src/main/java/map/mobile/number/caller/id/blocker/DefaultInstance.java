package map.mobile.number.caller.id.blocker;

/** The one shared Defaults instance (Defaults.instance); it adds nothing to Defaults. */
public final class DefaultInstance extends Defaults {
}
