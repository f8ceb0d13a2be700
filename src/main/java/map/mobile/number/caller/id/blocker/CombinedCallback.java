/*
 * Combines two callback interfaces under one type.
 */
package map.mobile.number.caller.id.blocker;

public interface CombinedCallback extends CallbackBase, AnnotationHolder {}
