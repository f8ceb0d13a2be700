/*
 * Models the JSON body for sending one message through FCM's HTTP v1 API as plain beans with
 * getters and setters. The outer bean wraps one MessageBean, which names the target device token,
 * its Android delivery options and the data payload. The nesting and field names mirror the
 * request's JSON layout, so renaming a field changes the key that a name-based serializer writes.
 */
package map.ly.mobile.number.caller.id.blocker.fcm.bean;

/**
 * An FCM HTTP v1 send request, {"message": {token, android, data}}: what one device sends another
 * through FCM (FcmMessageHelper builds them).
 */
public class FcmMessageBean {
    /**
     * The only top-level field, matching the request's single message object; it stays null until
     * setMessage is called.
     */
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /** The message: the receiving device's token, Android delivery options and the data map. */
    public static class MessageBean {
        /**
         * The registration token of the device that should receive the message.
         */
        private String token;
        private AndroidBean android;
        private DataBean data;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /** Android delivery options of the message. */
        public static class AndroidBean {
            /**
             * FCM's Android priority takes "normal" or "high".
             */
            private String priority;
            /**
             * A primitive, so it defaults to false; when it is true, FCM may deliver the message
             * while the device is still in direct boot, before the user unlocks it.
             */
            private boolean direct_boot_ok;
            /**
             * When set, FCM delivers only to an app with this package name; like direct_boot_ok,
             * it keeps the snake_case spelling of FCM's keys.
             */
            private String restricted_package_name;

            public String getPriority() {
                return priority;
            }

            public void setPriority(String priority) {
                this.priority = priority;
            }

            public boolean isDirect_boot_ok() {
                return direct_boot_ok;
            }

            public void setDirect_boot_ok(boolean direct_boot_ok) {
                this.direct_boot_ok = direct_boot_ok;
            }

            public String getRestricted_package_name() {
                return restricted_package_name;
            }

            public void setRestricted_package_name(String restricted_package_name) {
                this.restricted_package_name = restricted_package_name;
            }

            /** The notification part of FCM's Android options; the locator's messages are data-only. */
            public static class AndroidNotificationBean {
            }
        }

        /** The data map one locator device sends another: a code and what that code carries. */
        public static class DataBean {
            /**
             * Every data field is a String because an FCM data map holds only string values, so
             * coordinates and battery level travel as text and must be parsed by the receiver.
             */
            private String code;
            /**
             * A token carried inside the payload, separate from MessageBean.token, which addresses
             * the delivery.
             */
            private String token;
            private String userId;
            private String userName;
            private String avatarColor;
            private String latitude;
            private String longitude;
            private String battery;
            private String address;
            private String GPSOpened;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getAvatarColor() {
                return avatarColor;
            }

            public void setAvatarColor(String avatarColor) {
                this.avatarColor = avatarColor;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getBattery() {
                return battery;
            }

            public void setBattery(String battery) {
                this.battery = battery;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getGPSOpened() {
                return GPSOpened;
            }

            public void setGPSOpened(String GPSOpened) {
                this.GPSOpened = GPSOpened;
            }
        }
    }
}
