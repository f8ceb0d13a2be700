package map.ly.mobile.number.caller.id.blocker.module.subscribe.entity;

/** The three subscription plans the app sells: weekly, weekly with a free trial, monthly. */
public enum SubsTypeEnum {
    WEEKLY,
    WEEK_TRIAL,
    MONTHLY
}
