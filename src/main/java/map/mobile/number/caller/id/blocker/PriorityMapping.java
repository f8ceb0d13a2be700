/*
 * Keeps a two-way mapping between Priority values and small integers. A HashMap maps each Priority
 * to its int, and a SparseArray built from it handles the reverse lookup. Both conversions throw
 * when a value has no entry instead of returning a default.
 */
package map.mobile.number.caller.id.blocker;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
   public static final SparseArray PRIORITY_BY_VALUE = new SparseArray();
   public static final HashMap VALUE_BY_PRIORITY = new HashMap();

   static {
      VALUE_BY_PRIORITY.put(Priority.DEFAULT, 0);
      VALUE_BY_PRIORITY.put(Priority.VERY_LOW, 1);
      VALUE_BY_PRIORITY.put(Priority.HIGHEST, 2);
      // Builds the reverse table from the forward one, so a new pair only needs a put above.
      for (Priority priority : (Set<Priority>) VALUE_BY_PRIORITY.keySet()) {
         PRIORITY_BY_VALUE.append((Integer) VALUE_BY_PRIORITY.get(priority), priority);
      }
   }

   public static int toPriorityValue(Priority priority) {
      Integer value = (Integer) VALUE_BY_PRIORITY.get(priority);
      if (value != null) {
         return value;
      } else {
         throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
      }
   }

   public static Priority fromPriorityValue(int value) {
      Priority priority = (Priority) PRIORITY_BY_VALUE.get(value);
      if (priority != null) {
         return priority;
      } else {
         // For example, 1 maps to VERY_LOW, while 3 has no entry and throws
         // IllegalArgumentException.
         throw new IllegalArgumentException(TextHelper.concatWithInt(value, "Unknown Priority for value "));
      }
   }
}
