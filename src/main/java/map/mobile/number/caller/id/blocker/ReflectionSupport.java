package map.mobile.number.caller.id.blocker;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

/**
 * Kotlin reflection entry points (kotlin.jvm.internal.Reflection): the factory and class references.
 */
public final class ReflectionSupport {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private ReflectionSupport() {
    }

    public static KClass classOf(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
