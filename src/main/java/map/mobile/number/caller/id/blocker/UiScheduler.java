package map.mobile.number.caller.id.blocker;

/**
 * A scheduler that runs its work on the UI thread.
 */
public interface UiScheduler extends RxScheduler {
}
