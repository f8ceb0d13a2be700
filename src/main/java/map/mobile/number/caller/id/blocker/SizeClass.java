/*
 * Four fixed SizeCategory instances with no fields of their own, so they differ only by identity.
 */
package map.mobile.number.caller.id.blocker;

public final class SizeClass extends SizeCategory {
    public static final SizeClass SMALL = new SizeClass();
    public static final SizeClass MEDIUM = new SizeClass();
    public static final SizeClass LARGE = new SizeClass();
    public static final SizeClass XLARGE = new SizeClass();
}
