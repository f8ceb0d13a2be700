package map.mobile.number.caller.id.blocker;

/**
 * Checks the purchases of the product ids the billing settings list as verified; none are listed here.
 */
public interface PurchaseVerifier {
}
