/*
 * Provides static wrappers around newer Android platform calls: notification delegates, window
 * contrast enforcement, WebView render process clients, styleable attribute inspection data,
 * foreground service start and executor-based service binding. Each method forwards its arguments
 * to exactly one platform call. Callers therefore reach these APIs through this class and not
 * directly.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Window;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.Executor;

import map.ly.mobile.number.caller.id.blocker.service.PhoneStateService;

public abstract class CompatHelper {
   public static void setGmsNotificationDelegate(final NotificationManager notificationManager) {
      // Names the Google Play services package as this app's notification delegate.
      // clearNotificationDelegate undoes this by passing null.
      notificationManager.setNotificationDelegate("com.google.android.gms");
   }

   public static void disableStatusBarContrast(final Window window) {
      window.setStatusBarContrastEnforced(false);
   }

   public static void clearRenderProcessClient(final WebView webView) {
      webView.setWebViewRenderProcessClient(null);
   }

   public static void saveStyleableAttrs(final CoordinatorLayout coordinatorLayout, final Context context, final int[] array, final AttributeSet set, final TypedArray typedArray, final int n) {
      // Passes 0 as defStyleAttr and n as defStyleRes. saveStyleableAttrsInverted swaps the two.
      coordinatorLayout.saveAttributeDataForStyleable(context, array, set, typedArray, 0, n);
   }

   /**
    * Starts the service in the foreground with the special-use service type, which the platform
    * accepts only if the service declares that type.
    */
   public static void startForegroundNotification(final PhoneStateService phoneStateService, final Notification notification) {
      // 7342 is the notification id and must be non-zero.
      phoneStateService.startForeground(7342, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
   }

   public static boolean bindServiceCompat(final Context context, final Intent intent, final ServiceConnection serviceConnection, final int n, final Executor executor) {
      // Reorders the arguments into the executor overload of bindService, where n carries the bind
      // flags. Returns whether binding was started.
      return context.bindService(intent, n, executor, serviceConnection);
   }

   public static void clearNotificationDelegate(final NotificationManager notificationManager) {
      notificationManager.setNotificationDelegate(null);
   }

   public static void disableNavigationBarContrast(final Window window) {
      window.setNavigationBarContrastEnforced(false);
   }

   public static void saveStyleableAttrsInverted(final CoordinatorLayout coordinatorLayout, final Context context, final int[] array, final AttributeSet set, final TypedArray typedArray, final int n) {
      coordinatorLayout.saveAttributeDataForStyleable(context, array, set, typedArray, n, 0);
   }
}
