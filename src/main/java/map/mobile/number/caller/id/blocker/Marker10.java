/*
 * Empty interface with no members; it serves only as a type.
 */
package map.mobile.number.caller.id.blocker;

public interface Marker10 {}
