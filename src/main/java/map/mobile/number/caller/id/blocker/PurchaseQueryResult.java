/*
 * Value object for one purchase query, holding the product type, a success flag, and maps of
 * purchase and product details. It provides field-wise equality and hashing.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Map;

public final class PurchaseQueryResult {
    public final ProductType productType;
    public final boolean succeeded;
    public final Map purchaseDetails;
    public final Map productDetails;

    public PurchaseQueryResult(ProductType productType, boolean succeeded, Map purchaseDetails, Map productDetails) {
        // Both maps must be non-null. productType is not checked here, but hashCode dereferences
        // it, so it must be non-null too.
        Objects2.checkParameterNotNull(purchaseDetails, "purchaseDetails");
        Objects2.checkParameterNotNull(productDetails, "productDetails");
        this.productType = productType;
        this.succeeded = succeeded;
        this.purchaseDetails = purchaseDetails;
        this.productDetails = productDetails;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof PurchaseQueryResult) {
            PurchaseQueryResult purchaseQueryResult = (PurchaseQueryResult)object;
            // productType is compared by reference, while both maps use value equality through
            // areEqual.
            if (this.productType != purchaseQueryResult.productType) {
                return false;
            }
            if (this.succeeded != purchaseQueryResult.succeeded) {
                return false;
            }
            if (!Objects2.areEqual(this.purchaseDetails, purchaseQueryResult.purchaseDetails)) {
                return false;
            }
            if (!Objects2.areEqual(this.productDetails, purchaseQueryResult.productDetails)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in declaration order. With succeeded true, the
        // result is ((p·31 + 1)·31 + d)·31 + q, where p, d and q are the hashes of productType,
        // purchaseDetails and productDetails.
        int hash = this.productType.hashCode() * 31;
        int succeededBit = this.succeeded ? 1 : 0;
        hash = (hash + succeededBit) * 31;
        hash = (hash + this.purchaseDetails.hashCode()) * 31;
        return hash + this.productDetails.hashCode();
    }

    @Override
    public final String toString() {
        return "PurchaseQueryResult(productType=" + (Object)this.productType + ", succeeded=" + this.succeeded + ", purchaseDetails=" + this.purchaseDetails + ", productDetails=" + this.productDetails + ')';
    }
}
