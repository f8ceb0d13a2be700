package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

/** Receives the native ads a bid round loaded for a slot. */
public interface AdSlotLoader {
    ValueSupplier2 loadAd(ArrayList ads);
}
