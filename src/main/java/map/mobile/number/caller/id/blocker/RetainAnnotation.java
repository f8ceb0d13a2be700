/*
 * Element-less annotation; lacking @Retention, it gets CLASS retention and is not visible to
 * runtime reflection.
 */
package map.mobile.number.caller.id.blocker;

public @interface RetainAnnotation {
}
