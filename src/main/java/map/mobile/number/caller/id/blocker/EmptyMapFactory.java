/*
 * Returns an immutable empty map whatever source is passed, ignoring the argument.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzhb;

import java.util.Collections;
import java.util.Map;

public abstract class EmptyMapFactory {
   public static Map emptyMap(zzhb source) {
      return Collections.emptyMap();
   }
}
