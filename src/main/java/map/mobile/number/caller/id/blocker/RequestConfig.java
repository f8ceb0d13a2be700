package map.mobile.number.caller.id.blocker;

/** The request a player is given (AdController.setRequest). */
public interface RequestConfig {
}
