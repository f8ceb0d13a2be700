package map.mobile.number.caller.id.blocker;

/** Control over an ad's media player, as AdController hands it out. */
public interface PlayerController {
}
