package map.mobile.number.caller.id.blocker;

/** Options of one presenter ad load, handed through to the presenter that loads the ad. */
public class AdOptions {
}
