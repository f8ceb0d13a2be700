/*
 * Keeps sets of deprecated app event names and parameters loaded from fetched settings, and uses
 * the names to drop matching events. loadDeprecatedParams fills the shared static collections.
 * removeDeprecatedEvents reads the name set and does nothing unless the static enabled flag is
 * true. Both methods return early while CrashGuard reports a crash, and hand any Throwable to
 * CrashGuard.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeprecatedParamFilter {
   public static boolean enabled;
   public static final DeprecatedParamFilter INSTANCE = new DeprecatedParamFilter();
   public static final ArrayList deprecatedParams = new ArrayList<>();
   public static final HashSet deprecatedEventNames = new HashSet<>();

   public static final void removeDeprecatedEvents(ArrayList events) {
      if (CrashGuard.isCrashing(DeprecatedParamFilter.class)) {
         return;
      }
      try {
         Objects2.checkParameterNotNull(events, "events");
         if (!enabled) {
            return;
         }
         Iterator iterator = events.iterator();
         while (iterator.hasNext()) {
            com.facebook.appevents.e event = (com.facebook.appevents.e) iterator.next();
            // Removal goes through the iterator so the list can change while it is walked.
            // Example: names {a} with events named a and b leaves only b.
            if (deprecatedEventNames.contains(event.e)) {
               iterator.remove();
            }
         }
      } catch (Throwable throwable) {
         CrashGuard.handleThrowable(DeprecatedParamFilter.class, throwable);
      }
   }

   public final synchronized void loadDeprecatedParams() {
      if (CrashGuard.isCrashing(this)) {
         return;
      }
      try {
         com.facebook.internal.q settings = com.facebook.internal.t.k(com.facebook.A.b(), false);
         if (settings == null) {
            return;
         }
         String k = settings.k;
         if (k != null && k.length() > 0) {
            JSONObject object = new JSONObject(k);
            // Parameter entries are rebuilt on each load, but deprecatedEventNames is not cleared
            // here, so event names from earlier loads stay in the set.
            deprecatedParams.clear();
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
               String key = iterator.next();
               // getJSONObject throws for a key whose value is not an object. The Exception
               // handler then ends the load, keeping the entries already added.
               JSONObject jsonObject = object.getJSONObject(key);
               if (jsonObject != null) {
                  if (jsonObject.optBoolean("is_deprecated_event")) {
                     Objects2.checkExpressionNotNull(key, "key");
                     deprecatedEventNames.add(key);
                     continue;
                  }
                  JSONArray array = jsonObject.optJSONArray("deprecated_param");
                  Objects2.checkExpressionNotNull(key, "key");
                  ArrayList list = new ArrayList<>();
                  DeprecatedParam param = new DeprecatedParam();
                  param.key = key;
                  param.values = list;
                  if (array != null) {
                     // Without a deprecated_param array, the entry keeps its empty list.
                     param.values = com.facebook.internal.C.f(array);
                  }
                  deprecatedParams.add(param);
               }
            }
         }
      } catch (Exception e) {
         // Malformed settings are ignored.
      } catch (Throwable throwable) {
         CrashGuard.handleThrowable(this, throwable);
      }
   }
}
