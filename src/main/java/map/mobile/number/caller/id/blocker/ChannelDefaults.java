/*
 * Holds one shared default buffer size, computed once by FlowUtils.getSystemLong from a property
 * name and the arguments 64, 1 and 2147483646, then narrowed to int.
 */
package map.mobile.number.caller.id.blocker;

public final class ChannelDefaults {
  public static final ChannelDefaults INSTANCE = new ChannelDefaults();
  
  public static final int DEFAULT_BUFFER_SIZE = (int)FlowUtils.getSystemLong("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
}
