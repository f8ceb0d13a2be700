package map.mobile.number.caller.id.blocker;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;

/** Caches, per class, the serializer that the owner's compute function (its primary) makes for it. */
public final class SerializerClassValue {
    public final ContextHelper owner;
    private final ConcurrentHashMap<Class, DelegateHolder> cache = new ConcurrentHashMap<>();

    public SerializerClassValue(ContextHelper owner) {
        this.owner = owner;
    }

    public DelegateHolder get(Class type) {
        return cache.computeIfAbsent(type, t -> new DelegateHolder(
                (Deserializer) ((Function1) owner.primary).invoke(JvmClassMappingKt.getKotlinClass(t))));
    }
}
