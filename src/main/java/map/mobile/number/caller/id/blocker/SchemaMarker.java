package map.mobile.number.caller.id.blocker;

import java.util.Set;

/**
 * A schema that keeps the set of its element names, so they are not collected again.
 */
public interface SchemaMarker {
    Set getSupertypes();
}
