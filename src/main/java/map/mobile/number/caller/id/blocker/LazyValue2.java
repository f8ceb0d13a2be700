package map.mobile.number.caller.id.blocker;

/**
 * A value computed on first use (kotlin.Lazy under the app's name).
 */
public interface LazyValue2 extends kotlin.Lazy<Object> {
}
