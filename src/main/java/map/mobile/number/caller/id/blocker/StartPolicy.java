package map.mobile.number.caller.id.blocker;

/** When a shared flow starts collecting its upstream (kotlinx's SharingStarted); BillingHelper kind 12 is "Lazily". */
public interface StartPolicy {
}
