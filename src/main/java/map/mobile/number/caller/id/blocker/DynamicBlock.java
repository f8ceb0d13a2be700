package map.mobile.number.caller.id.blocker;

import java.util.Map;

/** A shared, read-only block of named values over a map (DefaultHolder's default is the empty one). */
public final class DynamicBlock {
    public final Map map;

    public DynamicBlock(Map map) {
        this.map = map;
    }
}
