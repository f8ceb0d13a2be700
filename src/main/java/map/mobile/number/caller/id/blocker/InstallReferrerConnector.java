/*
 * Reads this app's install referrer from the Play Store service. startConnection binds the
 * service, with an InstallReferrerConnection built from this client and the listener as the
 * ServiceConnection. getInstallReferrer works only while isReady holds. endConnection unbinds and
 * leaves the client in state 3.
 */
package map.mobile.number.caller.id.blocker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

/**
 * The app's install referrer client: binds the Play Store's referrer service through
 * InstallReferrerConnection and asks it for this app's referrer. State: 0 disconnected, 2 connected.
 */
public final class InstallReferrerConnector extends InstallReferrerClient {
    public final Context context;
    public IGetInstallReferrerService referrerService;
    public int clientState;
    private InstallReferrerConnection connection;

    public InstallReferrerConnector(Context context) {
        // The application context is kept, so the binding is not tied to whichever activity or
        // service created the client.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isReady() {
        // Both are needed: state 2 and a service interface; either one alone is not ready.
        return clientState == 2 && referrerService != null;
    }

    @Override
    public void startConnection(InstallReferrerStateListener listener) {
        connection = new InstallReferrerConnection(this, listener);
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
                .setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        // bindService returns false when the service cannot be bound. The connection is then
        // dropped and the listener is told SERVICE_UNAVAILABLE at once.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
        }
    }

    @Override
    public void endConnection() {
        // Unbinds only when a connection exists, so ending twice or before startConnection skips
        // unbindService.
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        referrerService = null;
        clientState = 3;
    }

    /** A connection without a service (no Play Store) answers like a failed call. */
    @Override
    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!isReady()) {
            throw new RemoteException("install referrer service not connected");
        }
        Bundle request = new Bundle();
        request.putString("package_name", context.getPackageName());
        // The request carries this app's package name, and the reply bundle is wrapped into
        // ReferrerDetails.
        return new ReferrerDetails(referrerService.c(request));
    }
}
