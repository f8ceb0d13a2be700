package map.mobile.number.caller.id.blocker;

/**
 * A listener for permissions requests.
 */
public interface PermissionListener  {

    void onPermissionsGranted(String[] permissions);

    void onPermissionsDenied(String[] permissions);

    void onRequestCancelled();
}
