package map.mobile.number.caller.id.blocker;

/** The billing library's SkuDetailsParams class and its builder methods, looked up by reflection (null when absent). */
public final class SkuDetailsParamsWrapper {
    public static final Object LOCK = new Object();
    public static SkuDetailsParamsWrapper instance;
    public final Class<?> paramsClass;
    public final Class<?> builderClass;

    public SkuDetailsParamsWrapper(Class<?> paramsClass, Class<?> builderClass) {
        this.paramsClass = paramsClass;
        this.builderClass = builderClass;
    }

    /** Looks the classes up and keeps the wrapper; null when this billing library has no SkuDetailsParams. */
    public static SkuDetailsParamsWrapper create() {
        Class<?> params = CoordinateConverter.findClass("com.android.billingclient.api.SkuDetailsParams");
        Class<?> builder = CoordinateConverter.findClass("com.android.billingclient.api.SkuDetailsParams$Builder");
        if (params == null || builder == null) {
            return null;
        }
        instance = new SkuDetailsParamsWrapper(params, builder);
        return instance;
    }
}
