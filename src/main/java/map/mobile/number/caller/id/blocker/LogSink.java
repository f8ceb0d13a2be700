package map.mobile.number.caller.id.blocker;

/** A sink for the four kinds of text report. */
public interface LogSink extends StringSink {
}
