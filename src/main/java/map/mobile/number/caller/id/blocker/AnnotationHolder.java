/*
 * Declares one accessor that returns the implementer's annotations as a raw, untyped List.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

public interface AnnotationHolder {
    List getAnnotations();
}
