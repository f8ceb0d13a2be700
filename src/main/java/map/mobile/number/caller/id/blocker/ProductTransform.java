package map.mobile.number.caller.id.blocker;

import kotlin.jvm.functions.Function1;

/** Renders one field of a cached purchase record for joining: its text, or "" for a missing value. */
public final class ProductTransform implements Function1<Object, CharSequence> {
    public static final ProductTransform INSTANCE = new ProductTransform();

    @Override
    public CharSequence invoke(Object value) {
        return value == null ? "" : value.toString();
    }
}
