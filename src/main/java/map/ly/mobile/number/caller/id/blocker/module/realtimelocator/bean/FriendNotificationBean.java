package map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean;

import java.util.List;

/** The locator API's answer listing the friends who deleted this user, {code, data: [notice...]}. */
public class FriendNotificationBean {
    private Integer code;
    private String message;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /** One notice: who deleted this user, and its id for marking it read. */
    public static class DataDTO {
        private Integer notifyId;
        private Integer friendUserId;
        private String friendUserName;
        private String friendFcmToken;
        private String friendAvatarColor;

        public Integer getNotifyId() {
            return notifyId;
        }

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
    }
}
