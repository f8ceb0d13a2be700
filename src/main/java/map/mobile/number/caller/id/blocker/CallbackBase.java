package map.mobile.number.caller.id.blocker;

/** Marks a type that stands for a class (a classifier), as the serializer registry keys on it. */
public interface CallbackBase {
}
