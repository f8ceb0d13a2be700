package map.mobile.number.caller.id.blocker;

/** The response description of a banner ad. */
public interface AdDescription extends Describable {
}
