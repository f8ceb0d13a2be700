package map.mobile.number.caller.id.blocker;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

/** An install referrer client's link to the Play Store service: the bound service and the state (0 disconnected, 2 connected). */
public final class InstallReferrerConnector {
    public IGetInstallReferrerService referrerService;
    public int clientState;
}
