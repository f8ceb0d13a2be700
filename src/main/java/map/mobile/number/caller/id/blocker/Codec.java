package map.mobile.number.caller.id.blocker;

/** The codec a ConverterEntry links to its data and value classes. */
public interface Codec {
}
