package map.mobile.number.caller.id.blocker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * The app's merged helper class. The members here are the stream ones: the global error
 * handler, the shared consumers and actions, and scheduler creation.
 */
public final class CoordinateConverter {
    /**
     * The global handler for stream errors that have no subscriber left; LocatorApp installs it.
     * Without one the error goes to the current thread's uncaught-exception handler.
     */
    public static volatile Consumer2 callback;

    /** The ad session module LocatorApp chose at start-up (AppContext or AdSettings). */
    public static AdSessionFactory sessionFactory;

    public static final Consumer2 EMPTY_CONSUMER = new StreamConsumers(0);
    /**
     * The onNext consumer of fire-and-forget subscriptions: items are ignored.
     */
    public static final Consumer2 ERROR_HANDLER = new StreamConsumers(0);
    public static final Consumer2 consumer = new StreamConsumers(0);
    public static final Consumer2 observeScheduler = new StreamConsumers(0);
    /**
     * The error consumer of subscriptions given none: the error goes to onError.
     */
    public static final Consumer2 ON_ERROR_MISSING = new StreamConsumers(1);
    public static final NoOpRunnable noOpRunnable = NoOpRunnable.INSTANCE;
    /** The key mapper of distinctUntilChanged: the shared AnalyticsLogger keys each item by itself. */
    public static final AnalyticsLogger defaultEncoder = AnalyticsLogger.instance;
    public static final DisposeAction defaultAction = NoOpRunnable.INSTANCE;
    public static final Scheduler MAIN_THREAD = MainSchedulers.MAIN;

    private CoordinateConverter() {
    }

    public static void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        Consumer2 handler = callback;
        if (handler != null) {
            try {
                handler.accept(error);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                uncaught(e);
            }
        }
        error.printStackTrace();
        uncaught(error);
    }

    public static void reportError(Throwable error) {
        onError(error);
    }

    /**
     * Builds a scheduler from its factory; a factory that gives null or throws fails here.
     */
    public static Scheduler create(Callable factory) {
        try {
            Scheduler scheduler = (Scheduler) factory.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable result can't be null");
            }
            return scheduler;
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            throw new RuntimeException(e);
        }
    }

    private static void uncaught(Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    /**
     * The shared consumers: kind 0 ignores the item, kind 1 hands an error to onError.
     */
    static final class StreamConsumers implements Consumer2 {
        final int kind;

        StreamConsumers(int kind) {
            this.kind = kind;
        }

        @Override
        public void accept(Object value) {
            if (kind == 1) {
                onError((Throwable) value);
            }
        }
    }

    /** The class of that name, or null when it is not on the class path. */
    public static Class<?> findClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The public method of clazz with that name and those parameter types, or null. */
    public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        try {
            return clazz.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** Calls method on target (cast to clazz; null for a static method); null when the call fails. */
    public static Object invoke(Class<?> clazz, Method method, Object target, Object... args) {
        try {
            return method.invoke(target == null ? null : clazz.cast(target), args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    public static Object invokeMethod(Class<?> clazz, Method method, Object target, Object... args) {
        return invoke(clazz, method, target, args);
    }

    /** WGS-84 to GCJ-02 (the offset China's maps use); points outside China are returned as they are. */
    public static double[] convert(double lat, double lng) {
        if (outOfChina(lat, lng)) {
            return new double[]{lat, lng};
        }
        double[] d = offset(lat, lng);
        return new double[]{lat + d[0], lng + d[1]};
    }

    /** GCJ-02 back to WGS-84 (first-order inverse of convert); points outside China are returned as they are. */
    public static double[] transform(double lat, double lng) {
        if (outOfChina(lat, lng)) {
            return new double[]{lat, lng};
        }
        double[] d = offset(lat, lng);
        return new double[]{lat - d[0], lng - d[1]};
    }

    private static boolean outOfChina(double lat, double lng) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double[] offset(double lat, double lng) {
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double x = lng - 105.0;
        double y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLng};
    }
}
