/*
 * Holds the locator API's friend-list reply: a code, a message and a list of DataDTO, each exposed
 * through plain getters and setters. DataDTO doubles as the Room entity of friend_list, keyed by
 * friendUserId, so one class carries both the server fields and the stored columns. Its transient
 * fields hold screen state that Room does not store. lastLocationExist combines the server's
 * existence flag with the coordinates to decide whether a last position is known.
 */
package map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * The friend-list answer of the locator API, {code, data: [friend...]}; each friend is also a row
 * of the friend_list table.
 */
public class FriendBean {
    private Integer code;
    private String message;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /** One friend with the last location, battery and state the server or an FCM reply gave. */
    @Entity(tableName = "friend_list")
    public static class DataDTO {
        /** Where the last answer from this friend left its location. */
        public enum Status {
            CONNECTED, NO_GPS, NO_LOCATION
        }

        /**
         * Room reaches these private columns through the getter and setter pairs named after them,
         * so renaming one side alone breaks the mapping.
         */
        private Integer userId;
        /**
         * friendUserId is the only key, so two rows with the same friendUserId cannot coexist
         * whatever their userId; which one is kept depends on the insert's conflict strategy.
         */
        @PrimaryKey
        private Integer friendUserId;
        private String friendUserName;
        private String friendAddress;
        private Integer locationSharingStatus;
        private String friendCreateTime;
        private Integer friendLocationStatus;
        private Integer friendDeletionStatus;
        private String updateTime;
        private String friendAvatarColor;
        private String friendFcmToken;
        private Double longitude;
        private Double latitude;
        private Long friendLocationSubmitTime;
        private Double friendElectricity;
        private String friendFriendCount;
        /**
         * Compared with 1 by lastLocationExist; null counts as not set.
         */
        private Integer friendLocationExist;

        // State of this screen only: not stored in friend_list and not sent by the server.
        private transient String displayTime;
        public transient boolean isDisconnected;
        /**
         * Room skips transient fields, so a freshly read entry has gpsOpen and
         * locationPermissionGranted true and a null status until the screen sets them.
         */
        public transient boolean gpsOpen = true;
        public transient boolean locationPermissionGranted = true;
        public transient Status status;

        /** True when a last location is known: the server says so, or coordinates are set. */
        public boolean lastLocationExist() {
            // A flag of exactly 1 decides at once; any other value, null included, falls through
            // to the coordinate check.
            if (friendLocationExist != null && friendLocationExist == 1) {
                return true;
            }
            // Both coordinates must be non-null and not both exactly 0.0: (0.0, 0.0) counts as no
            // location, while (0.0, 12.5) counts as known.
            return latitude != null && longitude != null && (latitude != 0.0 || longitude != 0.0);
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Integer getFriendUserId() {
            return friendUserId;
        }

        public void setFriendUserId(Integer friendUserId) {
            this.friendUserId = friendUserId;
        }

        public String getFriendUserName() {
            return friendUserName;
        }

        /** The name shown for this entry on the map and in the lists: the friend's user name. */
        public String getDisplayName() {
            // Returns the same value as getFriendUserName, null when no name was set.
            return friendUserName;
        }

        public void setFriendUserName(String friendUserName) {
            this.friendUserName = friendUserName;
        }

        public String getFriendAddress() {
            return friendAddress;
        }

        public void setFriendAddress(String friendAddress) {
            this.friendAddress = friendAddress;
        }

        public Integer getLocationSharingStatus() {
            return locationSharingStatus;
        }

        public void setLocationSharingStatus(Integer locationSharingStatus) {
            this.locationSharingStatus = locationSharingStatus;
        }

        public String getFriendCreateTime() {
            return friendCreateTime;
        }

        public void setFriendCreateTime(String friendCreateTime) {
            this.friendCreateTime = friendCreateTime;
        }

        public Integer getFriendLocationStatus() {
            return friendLocationStatus;
        }

        public void setFriendLocationStatus(Integer friendLocationStatus) {
            this.friendLocationStatus = friendLocationStatus;
        }

        public Integer getFriendDeletionStatus() {
            return friendDeletionStatus;
        }

        public void setFriendDeletionStatus(Integer friendDeletionStatus) {
            this.friendDeletionStatus = friendDeletionStatus;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getFriendAvatarColor() {
            return friendAvatarColor;
        }

        public void setFriendAvatarColor(String friendAvatarColor) {
            this.friendAvatarColor = friendAvatarColor;
        }

        public String getFriendFcmToken() {
            return friendFcmToken;
        }

        public void setFriendFcmToken(String friendFcmToken) {
            this.friendFcmToken = friendFcmToken;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Long getFriendLocationSubmitTime() {
            return friendLocationSubmitTime;
        }

        public void setFriendLocationSubmitTime(Long friendLocationSubmitTime) {
            this.friendLocationSubmitTime = friendLocationSubmitTime;
        }

        public Double getFriendElectricity() {
            return friendElectricity;
        }

        public void setFriendElectricity(Double friendElectricity) {
            this.friendElectricity = friendElectricity;
        }

        public String getFriendFriendCount() {
            return friendFriendCount;
        }

        public void setFriendFriendCount(String friendFriendCount) {
            this.friendFriendCount = friendFriendCount;
        }

        public Integer getFriendLocationExist() {
            return friendLocationExist;
        }

        public void setFriendLocationExist(Integer friendLocationExist) {
            this.friendLocationExist = friendLocationExist;
        }

        /**
         * displayTime is transient, so after a read from friend_list it is null until set again.
         */
        public String getDisplayTime() {
            return displayTime;
        }

        public void setDisplayTime(String displayTime) {
            this.displayTime = displayTime;
        }
    }
}
