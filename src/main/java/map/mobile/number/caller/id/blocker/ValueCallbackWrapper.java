/*
 * Forwards a boolean to a reporter, sending true only when both the incoming value and the
 * request's enabled flag are true.
 */
package map.mobile.number.caller.id.blocker;

public final class ValueCallbackWrapper implements BooleanCallback {
    public final SnapshotReporter callback;
    public final PurchaseRequest settings;

    public ValueCallbackWrapper(SnapshotReporter callback, PurchaseRequest settings) {
        this.callback = callback;
        this.settings = settings;
    }

    @Override
    public final void onValue(boolean v) {
        final SnapshotReporter callback = this.callback;
        PurchaseRequest settings = this.settings;
        // Does nothing while CrashGuard has this class disabled, and any Throwable from sending is
        // reported to CrashGuard instead of being thrown on.
        if (CrashGuard.isDisabled(ValueCallbackWrapper.class)) {
            return;
        }
        try {
            boolean value = v;
            if (settings.enabled && v) {
                value = true;
            } else {
                value = false;
            }
            if (value) {
                callback.sendResult(true);
            } else {
                callback.sendResult(false);
            }
        } catch (Throwable t) {
            CrashGuard.report(ValueCallbackWrapper.class, t);
        }
    }
}
