package map.mobile.number.caller.id.blocker;

import java.io.IOException;

/** Thrown by AdManager's byte reader when its stream ends before a value was read. */
public final class EndOfStreamException extends IOException {
}
