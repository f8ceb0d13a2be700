package map.mobile.number.caller.id.blocker;

/** Kind of billing product a purchase query reads: in-app products or subscriptions (the billing library's type names). */
public enum ProductType {
    INAPP("inapp"),
    SUBS("subs");

    public final String arg;

    ProductType(String arg) {
        this.arg = arg;
    }
}
