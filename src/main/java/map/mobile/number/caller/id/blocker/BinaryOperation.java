package map.mobile.number.caller.id.blocker;

public interface BinaryOperation extends BaseCallback {
    Object invoke(Object a1, Object a2);
}
