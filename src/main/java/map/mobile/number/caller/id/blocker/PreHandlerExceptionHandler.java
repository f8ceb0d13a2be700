/*
 * A coroutine exception handler that, on Android API levels 26 and 27, looks up Thread's
 * getUncaughtExceptionPreHandler by reflection and passes the exception to it; on other levels it
 * does nothing. The method lookup happens once and is cached in _preHandler, so later exceptions
 * skip the reflective search. The returned pre-handler itself is fetched again for every
 * exception.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import kotlin.coroutines.CoroutineContext;

public final class PreHandlerExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
   // Holds itself until the pre-handler getter has been looked up, then the Method or null
   private volatile Object _preHandler;

   public PreHandlerExceptionHandler() {
      super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
      // Null cannot serve as the not-yet-looked-up marker, because null is a valid cached result
      // meaning no usable method, so the handler itself is used instead.
      this._preHandler = this;
   }

   @Override
   public void handleException(CoroutineContext context, Throwable exception) {
      int sdkInt = Build.VERSION.SDK_INT;
      // Only API levels 26 and 27 get the exception passed to the uncaught exception pre-handler
      if (26 <= sdkInt && sdkInt < 28) {
         Object cached = this._preHandler;
         Thread.UncaughtExceptionHandler handler = null;
         Method method;
         if (cached != this) {
            method = (Method) cached;
         } else {
            try {
               method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
               // Accepted only if public and static, because it is invoked with a null receiver
               // below; otherwise null is cached.
               if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                  method = null;
               }
            } catch (Throwable lookupError) {
               method = null;
            }
            // Two threads racing here both store the same result.
            this._preHandler = method;
         }

         Object preHandler;
         if (method != null) {
            try {
               // Called as a static method with no arguments; the handler it returns is read again
               // on each exception.
               preHandler = method.invoke(null, null);
            } catch (IllegalAccessException | InvocationTargetException e) {
               // The reflection exception itself, not its cause, is thrown unchecked.
               throw PreHandlerExceptionHandler.<RuntimeException>rethrow(e);
            }
         } else {
            preHandler = null;
         }

         // A null result or one of another type means nothing is called.
         if (preHandler instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler) preHandler;
         }

         if (handler != null) {
            // Reported against the current thread, the one handling the coroutine exception.
            handler.uncaughtException(Thread.currentThread(), exception);
         }
      }
   }

   /** Throws e as it is (unchecked), the way Kotlin code lets a reflective call's exception through. */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> T rethrow(Throwable e) throws T {
      throw (T) e;
   }
}
