package map.mobile.number.caller.id.blocker;

import java.io.BufferedReader;
import java.io.StringReader;

/** The lines of a text, read one at a time through LineIterator. */
public final class LineSource {
    public final BufferedReader bufferedReader;

    public LineSource(CharSequence text) {
        this.bufferedReader = new BufferedReader(new StringReader(text.toString()));
    }
}
