package map.mobile.number.caller.id.blocker;

public interface TaskHandle {
    void cancel();

    void enqueue(Request3 request3, Callback4 callback4);

    void execute();

    Class getTargetType();

    int getPriority();
}
