/*
 * Mutable holder that pairs a section name with a raw list of items.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

public final class SectionData {
    public String name;
    public ArrayList items;
}
