package map.mobile.number.caller.id.blocker;

/** PhoneStateService's local binder (AdController2) as the booster screen holds it. */
public interface BoosterBinder {
}
