package map.mobile.number.caller.id.blocker;

/** Turns one loaded resource into the resource the request asked for (Glide's ResourceTranscoder). */
public interface StatusTransformer {
    AdStatus passThrough(AdStatus status, StatusOptions options);
}
