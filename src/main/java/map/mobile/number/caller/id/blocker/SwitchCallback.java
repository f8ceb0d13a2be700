package map.mobile.number.caller.id.blocker;

/**
 * A completion step chosen by kind; kind 10 (a friend-list refresh) needs nothing more once the
 * list is synced.
 */
public final class SwitchCallback implements Supplier2<Object> {
    public final int kind;

    public SwitchCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
