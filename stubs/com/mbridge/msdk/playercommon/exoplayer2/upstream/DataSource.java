// Stand-in for com.mbridge.msdk.playercommon.exoplayer2.upstream.DataSource (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.playercommon.exoplayer2.upstream;

/** Stand-in for the data source of Mintegral's bundled player. */
public interface DataSource {
    /** Stand-in for DataSource.Factory. */
    interface Factory {
        DataSource createDataSource();
    }
}
