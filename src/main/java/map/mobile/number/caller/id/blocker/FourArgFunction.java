package map.mobile.number.caller.id.blocker;

public interface FourArgFunction extends BaseCallback {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
