/*
 * Mutable holder for a URL string and a map of parameters.
 */
package map.mobile.number.caller.id.blocker;

import java.util.HashMap;

public final class RequestParams
{
    public String url;
    public HashMap params;
}
