package map.ly.mobile.number.caller.id.blocker.utils.network;

/**
 * Resolves the API's cipher keys by alias. The keys are the app's hidden data and are not
 * present here, so every alias resolves to no key ("", as StringDecoder gives for hidden text).
 */
public final class KeyResolver {
    private KeyResolver() {
    }

    public static String resolve(String alias) {
        return "";
    }
}
