// Stand-in for the platform's android.net.sip.SipManager, which the Android 15 framework used here
// no longer ships. Same members the app calls; there is no SIP stack: profiles open and close locally.
package android.net.sip;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** Opens and closes local SIP profiles; supported only where the device reports the SIP feature. */
public class SipManager {
    private final Set<String> openProfiles = new HashSet<>();

    private SipManager() {
    }

    /** True when the device reports the SIP VoIP feature, as the platform answers. */
    public static boolean isApiSupported(Context context) {
        return context.getPackageManager().hasSystemFeature("android.software.sip.voip");
    }

    /** A manager, or null where SIP is not supported. */
    public static SipManager newInstance(Context context) {
        return isApiSupported(context) ? new SipManager() : null;
    }

    public void open(SipProfile localProfile) {
        openProfiles.add(localProfile.getUriString());
    }

    public void close(String localProfileUri) {
        openProfiles.remove(localProfileUri);
    }
}
