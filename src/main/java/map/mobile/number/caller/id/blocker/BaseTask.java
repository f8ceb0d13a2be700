package map.mobile.number.caller.id.blocker;

/** A permission request the user drives (execute or cancel), with the callbacks told when it is granted or refused. */
public abstract class BaseTask {
    public CallbackAdapter callbackAdapter;
    public PermissionChecker2 checker;

    public abstract void execute();

    public abstract void cancel();
}
