package map.mobile.number.caller.id.blocker;

/**
 * Job subtype (kotlinx.coroutines.Job) that adds no members.
 */
public interface ExtendedCallbacks extends kotlinx.coroutines.Job {
}
