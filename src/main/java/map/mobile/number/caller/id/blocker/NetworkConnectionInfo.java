/*
 * Immutable holder for a network type and a mobile subtype, extending the transport library's
 * NetworkConnectionInfo and answering its two getters from final fields. equals and hashCode use
 * the same two fields, with null treated as a value of its own. So two instances with null types
 * and equal subtypes are equal and hash alike.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.NetworkType;

public final class NetworkConnectionInfo extends com.google.android.datatransport.cct.internal.NetworkConnectionInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType2, MobileSubtype mobileSubtype2) {
        this.networkType = networkType2;
        this.mobileSubtype = mobileSubtype2;
    }

    @Override
    public final NetworkType getNetworkType() {
        return networkType;
    }

    @Override
    public final MobileSubtype getMobileSubtype() {
        return mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // After the cast, the other object's fields are read directly rather than through its
        // getters.
        if (obj instanceof com.google.android.datatransport.cct.internal.NetworkConnectionInfo) {
            NetworkConnectionInfo networkConnectionInfo = (NetworkConnectionInfo) ((com.google.android.datatransport.cct.internal.NetworkConnectionInfo) obj);
            NetworkType networkType2 = this.networkType;
            // A null type matches only a null type; a non-null type uses its own equals. The
            // subtype check below follows the same rule.
            if (networkType2 == null) {
                if (networkConnectionInfo.networkType != null) {
                    return false;
                }
            } else if (!networkType2.equals(networkConnectionInfo.networkType)) {
                return false;
            }
            MobileSubtype mobileSubtype2 = this.mobileSubtype;
            if (mobileSubtype2 == null) {
                if (networkConnectionInfo.mobileSubtype != null) {
                    return false;
                }
            } else if (!mobileSubtype2.equals(networkConnectionInfo.mobileSubtype)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        NetworkType networkType2 = this.networkType;
        int iHashCode = networkType2 == null ? 0 : networkType2.hashCode();
        MobileSubtype mobileSubtype2 = this.mobileSubtype;
        int iHashCode2 = mobileSubtype2 != null ? mobileSubtype2.hashCode() : 0;
        // Mixes the two hashes with the constant 1000003. For example, a type hash of 5 and a null
        // subtype give ((5 ^ 1000003) * 1000003) ^ 0, with int overflow wrapping.
        i = (iHashCode ^ 1000003) * 1000003;
        return iHashCode2 ^ i;
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
