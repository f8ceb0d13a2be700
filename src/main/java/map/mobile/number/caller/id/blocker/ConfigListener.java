package map.mobile.number.caller.id.blocker;

import java.util.List;

/** Told of the A/B experiments that come with newly activated remote config values. */
public interface ConfigListener extends BaseCallback {
    void onConfigLoaded(List experiments);
}
