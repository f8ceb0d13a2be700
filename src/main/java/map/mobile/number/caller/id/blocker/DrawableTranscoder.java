package map.mobile.number.caller.id.blocker;

/** Turns a decoded image resource into the resource of another type (e.g. a bitmap into a drawable). */
public interface DrawableTranscoder {
    AdStatus wrapLoader(AdStatus resource, Options options);
}
