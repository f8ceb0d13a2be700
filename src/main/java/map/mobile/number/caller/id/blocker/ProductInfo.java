package map.mobile.number.caller.id.blocker;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * A product as the billing store keeps it: id, type, texts and its pricing phases by offer token; stored
 * as JSON under its product id.
 */
public final class ProductInfo {
    public String productId;
    public String productType;
    public String description;
    public String name;
    public String title;
    public boolean enabled = true;
    public HashMap<String, List<PricingDetail>> pricingMap;

    /** The stored form of this product. */
    public final String toJson() {
        return new Gson().toJson(this);
    }

    /** The product read back from its stored form. */
    public static ProductInfo fromJson(String json) {
        return new Gson().fromJson(json, ProductInfo.class);
    }
}
