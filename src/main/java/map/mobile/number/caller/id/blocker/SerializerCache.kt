package map.mobile.number.caller.id.blocker

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/** Finds the serializer of a class with type arguments, made once per class and argument list. */
interface SerializerCache {
    fun lookup(type: KClass<Any>, typeArguments: ArrayList<*>): Any?
}

/** One ParametrizedEntry per class, made on first use. */
class PerClassValue {
    private val entries = ConcurrentHashMap<Class<*>, ParametrizedEntry>()

    fun get(type: Class<*>): ParametrizedEntry = entries.getOrPut(type) { ParametrizedEntry() }
}

/** The serializers found for one class, keyed by the type-argument list. */
class ParametrizedEntry {
    @JvmField val serializers = ConcurrentHashMap<Any, Any>()
}

/** A cached lookup outcome: the serializer, or the failure result the factory gave. */
class CachedResult(@JvmField val value: Any?)
