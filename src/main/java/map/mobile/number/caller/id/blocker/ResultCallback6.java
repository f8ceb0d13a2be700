/*
 * Callback that receives a loaded list of items, plus a separate completion signal.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

public interface ResultCallback6 {
    void onComplete();

    void onItemsLoaded(ArrayList arrayList);
}
