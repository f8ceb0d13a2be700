package map.mobile.number.caller.id.blocker;

import java.util.List;

/** Receives the purchases that passed verification (PurchaseVerifyTask's last kind). */
public interface PurchaseHandler {
    void handleVerified(List purchases);
}
