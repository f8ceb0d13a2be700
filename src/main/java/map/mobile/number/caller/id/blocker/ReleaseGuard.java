/*
 * checkNotReleased throws IllegalStateException once the volatile released flag is set.
 */
package map.mobile.number.caller.id.blocker;

public final class ReleaseGuard {
    public volatile boolean released;

    public final void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }
}
