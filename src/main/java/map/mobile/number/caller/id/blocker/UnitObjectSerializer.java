package map.mobile.number.caller.id.blocker;

/** kotlin.Unit's object serializer (kotlinx's ObjectSerializer) as its descriptor lambdas see it: they use only the type. */
public final class UnitObjectSerializer {
}
