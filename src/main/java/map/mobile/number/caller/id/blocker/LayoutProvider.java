package map.mobile.number.caller.id.blocker;

/** Names the layout resource a holder inflates. */
public interface LayoutProvider {
    Integer getLayoutId();
}
