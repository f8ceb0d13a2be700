package map.mobile.number.caller.id.blocker;

import java.util.Map;

public interface DefaultHolder {
    /**
     * Built once when the interface initializes, wrapping the shared default map.
     */
    DynamicBlock defaultInstance = createDefault();

    static DynamicBlock createDefault() {
        Object sharedMap = MapConstants.DEFAULT_MAP;
        Map map = MapConstants.DEFAULT_MAP;
        return new DynamicBlock(map);
    }
}
