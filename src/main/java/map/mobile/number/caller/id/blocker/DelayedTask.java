package map.mobile.number.caller.id.blocker;

/** The work a DelayScheduler runs once its timeout has passed. */
public interface DelayedTask extends Runnable {
}
