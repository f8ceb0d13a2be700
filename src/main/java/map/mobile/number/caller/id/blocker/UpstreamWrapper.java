/*
 * Base for FlowUtils operators that hold the FlowUtils source they wrap.
 */
package map.mobile.number.caller.id.blocker;

public abstract class UpstreamWrapper extends FlowUtils {
  public final FlowUtils upstream;

  public UpstreamWrapper(FlowUtils flowUtils) {
    this.upstream = flowUtils;
  }
}
