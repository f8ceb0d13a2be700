package map.mobile.number.caller.id.blocker;

/** The FCM registration call whose answer bundle ActionDispatcher2 reads; it holds no state of its own. */
public final class RegistrationClient {
}
