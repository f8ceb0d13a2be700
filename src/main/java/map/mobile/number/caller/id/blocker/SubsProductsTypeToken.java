package map.mobile.number.caller.id.blocker;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The Gson type of the saved subscription product list: a list of ProductInfo. */
public final class SubsProductsTypeToken extends TypeToken<List<ProductInfo>> {
}
