package map.mobile.number.caller.id.blocker;

import java.util.List;

/** Handles the purchases a billing query hands back. */
public interface ResultHandler {
    void onPurchasesUpdated(List purchases);
}
