/*
 * Two shared instances, main and io, created at class initialisation; the class adds nothing to
 * BaseAsyncTask.
 */
package map.mobile.number.caller.id.blocker;

public final class SingletonDispatcher extends BaseAsyncTask
{
    public static final SingletonDispatcher main = new SingletonDispatcher();
    public static final SingletonDispatcher io = new SingletonDispatcher();
}
