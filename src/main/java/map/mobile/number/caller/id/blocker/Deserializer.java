package map.mobile.number.caller.id.blocker;

/** A serializer that both writes and reads its type. */
public interface Deserializer extends ValueSerializer {
}
