/*
 * Continuation2 extension exposing an active flag plus methods taking a throwable, a value, or a
 * value with an ActionFunction.
 */
package map.mobile.number.caller.id.blocker;

public interface T7 extends Continuation2 {
    boolean d(Throwable th);

    void f(Object obj, ActionFunction handler);

    boolean isActive();

    void r(Object obj);

    ContextualInfoProvider c(Object obj, ActionFunction handler);
}
