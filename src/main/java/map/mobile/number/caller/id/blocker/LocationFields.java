/*
 * Plain mutable holder for a user's id, token, code, name and avatar colour.
 */
package map.mobile.number.caller.id.blocker;

public final class LocationFields {
    public String userId;
    public String token;
    public String code;
    public String userName;
    public String avatarColor;
}
