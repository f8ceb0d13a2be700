package map.mobile.number.caller.id.blocker;

import java.util.List;

/** A load failure that carries the exceptions of every source that was tried. */
public final class FetchException extends Exception {
    public final List causes;

    public FetchException(String message, List causes) {
        super(message + " (" + causes.size() + " causes)");
        this.causes = causes;
    }
}
