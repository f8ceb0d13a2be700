/*
 * Singleton encoder that writes a NetworkConnectionInfo to the given writer as two named fields,
 * networkType and then mobileSubtype. The first argument must be a NetworkConnectionInfo and the
 * second a ValueWriter2, because both are cast without checks.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.NetworkType;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {
    public static final FieldDescriptor MOBILE_SUBTYPE_KEY;
    public static final FieldDescriptor NETWORK_TYPE_KEY;
    public static final NetworkInfoEncoder INSTANCE;

    static {
        INSTANCE = new NetworkInfoEncoder();
        NETWORK_TYPE_KEY = FieldDescriptor.of("networkType");
        MOBILE_SUBTYPE_KEY = FieldDescriptor.of("mobileSubtype");
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        NetworkConnectionInfo networkConnectionInfo = (NetworkConnectionInfo)object;
        ValueWriter2 valueWriter = (ValueWriter2)object2;
        NetworkConnectionInfo info = networkConnectionInfo;
        NetworkType networkType = info.networkType;
        valueWriter.writeValue(NETWORK_TYPE_KEY, networkType);
        valueWriter.writeValue(MOBILE_SUBTYPE_KEY, info.mobileSubtype);
    }
}
