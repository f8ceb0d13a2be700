/*
 * Value object for a server's requested wait before the next request, read from the
 * nextRequestWaitMillis field of a JSON object. Equality and hashing go by that one long.
 */
package map.mobile.number.caller.id.blocker;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class WaitTimeResponse {
    public final long waitMillis;

    public WaitTimeResponse(final long waitMillis) {
        this.waitMillis = waitMillis;
    }

    /**
     * Unknown fields are skipped and the first nextRequestWaitMillis wins. It may be a JSON number
     * or a numeric string, so {"nextRequestWaitMillis":"1500"} and {"nextRequestWaitMillis":1500}
     * both give 1500. A non-numeric string throws NumberFormatException, and an object without the
     * field throws IOException.
     */
    public static WaitTimeResponse parse(final BufferedReader in) throws IOException {
        final JsonReader jsonReader = new JsonReader(in);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (!jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    jsonReader.skipValue();
                    continue;
                }
                if (jsonReader.peek() == JsonToken.STRING) {
                    return new WaitTimeResponse(Long.parseLong(jsonReader.nextString()));
                }
                return new WaitTimeResponse(jsonReader.nextLong());
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the given BufferedReader, on success and on
            // failure alike.
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof WaitTimeResponse && this.waitMillis == ((WaitTimeResponse)o).waitMillis);
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits into the low ones before truncating to int; for waitMillis 1 the
        // result is 1000003 ^ 1 = 1000002.
        return 1000003 ^ (int)(this.waitMillis ^ this.waitMillis >>> 32);
    }

    @Override
    public final String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.waitMillis + "}";
    }
}
