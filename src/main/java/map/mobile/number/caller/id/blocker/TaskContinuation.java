package map.mobile.number.caller.id.blocker;

/** Lets a chain of steps go on to its next step. */
public interface TaskContinuation {
    void proceed();
}
