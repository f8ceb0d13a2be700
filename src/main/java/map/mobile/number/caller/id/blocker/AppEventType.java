/*
 * Enumerates two event kinds: a mobile install event and custom app events.
 */
package map.mobile.number.caller.id.blocker;

public enum AppEventType {

    MOBILE_INSTALL_EVENT,

    CUSTOM_APP_EVENTS,
}
