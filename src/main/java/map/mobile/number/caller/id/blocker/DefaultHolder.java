package map.mobile.number.caller.id.blocker;

import java.util.Map;

public final class DefaultHolder extends AbstractHolder {
  public static final DefaultHolder INSTANCE = new DefaultHolder();

    /**
     * Built once when the class initializes, wrapping the shared default map.
     */
    public static final DynamicBlock defaultInstance = createDefault();

    static DynamicBlock createDefault() {
        Map map = MapConstants.DEFAULT_MAP;
        return new DynamicBlock(map);
    }
}
