package map.mobile.number.caller.id.blocker;

/** Takes a friend invite read from the install referrer: the sharer's name, share code and avatar colour. */
public interface InviteHandler {
    void handleInvite(String shareName, String shareCode, String avatarColor);
}
