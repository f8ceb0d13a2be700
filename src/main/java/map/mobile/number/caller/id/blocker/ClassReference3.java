package map.mobile.number.caller.id.blocker;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

/**
 * Kotlin class references for Java classes (kotlin.jvm.internal.Reflection), as view-model lazies and serializers ask for them.
 */
public final class ClassReference3 {
    public static final ReflectionFactory instance = new ReflectionFactory();

    private ClassReference3() {
    }

    public static KClass getOrCreateKotlinClass(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public static KClass kotlinClassOf(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public static KClass of(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public static KClass forClass(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    /** The class as Kotlin prints a class reference, e.g. "class a.b.C". */
    public static String describe(Class cls) {
        return String.valueOf(Reflection.getOrCreateKotlinClass(cls));
    }

    public static String simpleName(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls).getSimpleName();
    }
}
