/*
 * A Descriptor that also reports whether a variable is lateinit or const.
 */
package map.mobile.number.caller.id.blocker;

public interface VariableDescriptor extends Descriptor{

    boolean isLateinit();

    boolean isConst();
}
