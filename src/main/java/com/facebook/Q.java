package com.facebook;

/**
 * The Facebook SDK's logging behaviours.
 */
public enum Q {
    APP_EVENTS,
    DEVELOPER_ERRORS
}
