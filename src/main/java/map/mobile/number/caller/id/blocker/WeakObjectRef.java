/*
 * Plain weak reference to any object that adds nothing to WeakReference; its referent may be
 * cleared by garbage collection.
 */
package map.mobile.number.caller.id.blocker;

import java.lang.ref.WeakReference;

public final class WeakObjectRef extends WeakReference {
    public WeakObjectRef(Object referent) {
        super(referent);
    }
}
