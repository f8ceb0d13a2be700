/*
 * Contract for controlling one ad. It exposes a player and a state query, reports a count, a
 * version, readiness, expiry, joined status and timing values, and takes commands such as pause,
 * resume, confirm, kill and stopAll.
 */
package map.mobile.number.caller.id.blocker;

public interface AdController {

    PlayerController getPlayer();

    StateQuery getInfo();

    void setRequest(RequestConfig request);

    int getCount();

    int getVersion();

    boolean isReady();

    boolean isExpired();

    boolean isJoined();

    long getStartTime();

    long getRunTime();

    long getTimeout();

    void setDuration(long duration);

    void setState(boolean state, String reason);

    boolean setRatio(float ratio);

    boolean setOptions(DataSource2 options);

    void kill();

    void pause();

    void resume();

    void confirm();

    void stopAll();

    void markWatched();

}
