package map.mobile.number.caller.id.blocker;

import com.mbridge.msdk.playercommon.exoplayer2.upstream.DataSource;
import com.mbridge.msdk.playercommon.exoplayer2.upstream.HttpDataSource;

public abstract class DataSources {
    /**
     * Thin static wrapper that returns whatever the factory's createDataSource produces.
     */
    public static DataSource openDataSource(HttpDataSource.Factory factory) {
        return factory.createDataSource();
    }
}
