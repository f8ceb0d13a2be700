package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

/** The ad-measurement sessions of the app: all of them, and the started ones. */
public final class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();
    public final ArrayList sessions = new ArrayList();
    public final ArrayList activeSessions = new ArrayList();
}
