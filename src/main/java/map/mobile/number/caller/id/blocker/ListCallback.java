/*
 * Declares one callback that receives loaded results as a raw, untyped List.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

public interface ListCallback {
    void onLoaded(List results);
}
