package map.mobile.number.caller.id.blocker;

public interface ConfigListener extends BaseCallback {
}
