/*
 * Declares three enum constants: DEFAULT, SIGNED and FIXED.
 */
package map.mobile.number.caller.id.blocker;

public enum IntEncoding {

    DEFAULT,

    SIGNED,

    FIXED
}
