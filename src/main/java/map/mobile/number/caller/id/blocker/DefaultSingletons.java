/*
 * Provides two shared instances of an AppStateChecker subclass, created when the class loads.
 */
package map.mobile.number.caller.id.blocker;

public final class DefaultSingletons extends AppStateChecker {
    public static final DefaultSingletons PRIMARY = new DefaultSingletons();
    public static final DefaultSingletons SECONDARY = new DefaultSingletons();
}
