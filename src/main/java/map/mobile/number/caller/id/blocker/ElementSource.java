/*
 * Declares a single method that returns a raw, untyped Iterator.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Iterator;

public interface ElementSource {
    Iterator iterator();
}
