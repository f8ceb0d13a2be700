package map.mobile.number.caller.id.blocker;

/** The callback a location request to a friend (FcmMessageHelper.requestLocation) carries. */
public interface LocationCallback {
}
