package map.mobile.number.caller.id.blocker;

import android.util.JsonReader;

import java.io.IOException;

/** Reads one animation value (a colour, a point, ...) from JSON, scaling lengths by the given factor. */
public interface JsonValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
