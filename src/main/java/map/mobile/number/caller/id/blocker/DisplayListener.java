package map.mobile.number.caller.id.blocker;

/** Hears the outcome of a consent or permission prompt: the answer, or (as MH) a load error or event. */
public interface DisplayListener extends MH {
    void onPermissionResult(boolean isGranted);
}
