package map.mobile.number.caller.id.blocker;

/** Whether a subscription plan starts with a free trial. */
public enum PlanType {
    NORMAL,
    TRIAL
}
