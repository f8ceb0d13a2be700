/*
 * Resets a pooled value by clearing it as a List. Any other type throws ClassCastException.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

public final class ListClearer implements PoolResetter {
   @Override
   public final void clearElements(Object value) {
      ((List) value).clear();
   }
}
