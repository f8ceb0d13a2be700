package map.mobile.number.caller.id.blocker;

/**
 * onStatusChanged is final and empty, so subclasses cannot react to status changes.
 */
public abstract class BaseEventListener implements StatusListener {
    @Override
    public final void onStatusChanged(RequestContext status, int conversionData) {

    }
}
