/*
 * Single-method callback that turns a CombinedCallback and a list into a result object.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

public interface ResultCallback3
{
    Object onResult(CombinedCallback combinedCallback, ArrayList list);
}
