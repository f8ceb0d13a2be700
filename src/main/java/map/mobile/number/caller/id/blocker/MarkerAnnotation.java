/*
 * Annotation with no elements. Without @Retention it gets CLASS retention, so reflection cannot
 * read it at run time.
 */
package map.mobile.number.caller.id.blocker;

public @interface MarkerAnnotation {
}
