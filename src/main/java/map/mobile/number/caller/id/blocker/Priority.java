/*
 * Three priority levels, ordered as declared: DEFAULT, VERY_LOW, HIGHEST.
 */
package map.mobile.number.caller.id.blocker;

public enum Priority {

    DEFAULT,

    VERY_LOW,

    HIGHEST

}
