package map.ly.mobile.number.caller.id.blocker.utils.network.bean;

/** The locator API's account answer (register, login, rename), {code, message, data: account}. */
public class AccountBean {
    private Integer code;
    private String message;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    /** The account: name, user id, salt and the share code friends add it by. */
    public static class DataDTO {
        private String userName;
        private String salt;
        private Integer userId;
        private String shareCode;

        public String getUserName() {
            return userName;
        }

        public String getSalt() {
            return salt;
        }

        public Integer getUserId() {
            return userId;
        }

        public String getShareCode() {
            return shareCode;
        }
    }
}
