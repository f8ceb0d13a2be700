package map.mobile.number.caller.id.blocker;

/** The token a ThreadEventListener's onWrite receives with its query. */
public interface QueryToken {
}
