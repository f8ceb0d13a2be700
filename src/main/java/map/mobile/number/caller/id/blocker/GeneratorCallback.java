package map.mobile.number.caller.id.blocker;

/**
 * The decode job behind a SourceGenerator: told of each fetch, and asked to run the generator
 * again (reschedule) once fetched data waits to be written to the disk cache.
 */
public interface GeneratorCallback extends FetchCallback {
    void reschedule();
}
