// Stand-in for com.mbridge.msdk.playercommon.exoplayer2.upstream.HttpDataSource (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.playercommon.exoplayer2.upstream;

/** Stand-in for the HTTP data source of Mintegral's bundled player. */
public interface HttpDataSource extends DataSource {
    /** Stand-in for HttpDataSource.Factory. */
    interface Factory extends DataSource.Factory {
        @Override
        HttpDataSource createDataSource();
    }
}
