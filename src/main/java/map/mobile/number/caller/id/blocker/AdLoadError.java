/*
 * A final AdError2 subtype with no members, passed on banner load failures.
 */
package map.mobile.number.caller.id.blocker;

public final class AdLoadError extends AdError2 {
}
