/*
 * A Firebase exception for ad configuration errors that carries a message and can also carry the
 * throwable that caused it.
 */
package map.mobile.number.caller.id.blocker;

public class AdConfigException extends com.google.firebase.FirebaseException {
    public AdConfigException(String str) {
        super(str);
    }

    public AdConfigException(String str, Throwable th) {
        super(str, th);
    }
}
