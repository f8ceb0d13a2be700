package map.mobile.number.caller.id.blocker;

/** Options of one resource transcoding, handed to a StatusTransformer. */
public final class StatusOptions {
}
