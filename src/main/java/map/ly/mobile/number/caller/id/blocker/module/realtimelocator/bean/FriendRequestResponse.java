package map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean;

/** The locator API's answer to adding a friend by share code, {code, message, data: friend}. */
public class FriendRequestResponse {
    private Integer code;
    private String message;
    private FriendRequestResponseData data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public FriendRequestResponseData getData() {
        return data;
    }

    /** The friend just linked, and whether the two were friends already. */
    public static class FriendRequestResponseData {
        private Integer friendUserId;
        private String friendUserName;
        private String friendFcmToken;
        private String friendAvatarColor;
        private Boolean alreadyFriend;

        public Integer getFriendUserId() {
            return friendUserId;
        }

        public String getFriendUserName() {
            return friendUserName;
        }

        public String getFriendFcmToken() {
            return friendFcmToken;
        }

        public String getFriendAvatarColor() {
            return friendAvatarColor;
        }

        public Boolean getAlreadyFriend() {
            return alreadyFriend;
        }
    }
}
