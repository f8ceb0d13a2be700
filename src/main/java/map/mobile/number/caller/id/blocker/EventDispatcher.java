/*
 * Passes each event to every EventListener2 stored as a value in the shared NetworkUtils.cache
 * map. It does nothing when that map is null or empty, and skips null entries.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.Set;

public final class EventDispatcher implements EventListener2
{
    @Override
    public final void onEvent(int event)
    {
        ConcurrentHashMap callbackMap = NetworkUtils.cache;

        if (callbackMap == null || callbackMap.isEmpty())
        {
            return;
        }

        // ConcurrentHashMap iteration is weakly consistent. Listeners added or removed during the
        // loop may or may not be called, and no ConcurrentModificationException is thrown.
        for (Map.Entry entry : (Set<Map.Entry>)callbackMap.entrySet())
        {
            if (entry == null || entry.getValue() == null)
            {
                continue;
            }

            EventListener2 callback = (EventListener2) entry.getValue();

            callback.onEvent(event);
        }
    }
}
