/*
 * Declares a setter taking two lists and a getter for a name.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

public interface NamedObserver {
    void setContents(List list, List list2);

    String getName();
}
