package map.mobile.number.caller.id.blocker;

/** Hears the outcome of a consent or permission prompt: the answer, or (as AdResultListener) a load error or event. */
public interface DisplayListener extends AdResultListener {
    void onPermissionResult(boolean isGranted);
}
