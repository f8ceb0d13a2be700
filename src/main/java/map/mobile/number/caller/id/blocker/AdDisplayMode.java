/*
 * Names three ad display modes; nothing here gives them behavior.
 */
package map.mobile.number.caller.id.blocker;

public enum AdDisplayMode {
    ALWAYS,
    ADAPTIVE,
    NEVER
}
