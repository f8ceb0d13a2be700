// Stand-in for the platform's android.net.sip.SipProfile, which the Android 15 framework used here
// no longer ships. Only the members the app calls.
package android.net.sip;

/** A SIP account: user name, server domain and password. */
public class SipProfile {
    private final String userName;
    private final String domain;
    private final String password;

    private SipProfile(String userName, String domain, String password) {
        this.userName = userName;
        this.domain = domain;
        this.password = password;
    }

    /** The profile's address, "sip:user@domain". */
    public String getUriString() {
        return "sip:" + userName + "@" + domain;
    }

    /** Builds a SipProfile. */
    public static class Builder {
        private final String userName;
        private final String domain;
        private String password;

        public Builder(String username, String serverDomain) {
            this.userName = username;
            this.domain = serverDomain;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public SipProfile build() {
            return new SipProfile(userName, domain, password);
        }
    }
}
