/*
 * JsonWriter variant that pretty-prints its output. enable and onDestroy raise and lower indent,
 * and disable starts a new line padded with prettyPrintIndent once per current level.
 */
package map.mobile.number.caller.id.blocker;

public final class IndentingJsonWriter extends JsonWriter {
    public final JsonConfiguration json;
    public int indent;

    public IndentingJsonWriter(com.facebook.appevents.q writer, JsonConfiguration json) {
        super(writer);
        Objects2.checkParameterNotNull(json, "json");
        this.json = json;
    }

    @Override
    public final void disable() {
        flag = false;
        writeRaw("\n");
        int count = indent;
        for (int level = 0; level < count; level++) {
            writeRaw(json.settings.prettyPrintIndent);
        }
    }

    @Override
    public final void enable() {
        flag = true;
        ++indent;
    }

    @Override
    public final void onCreate() {
        writeChar(' ');
    }

    @Override
    public final void onDestroy() {
        --indent;
    }
}
