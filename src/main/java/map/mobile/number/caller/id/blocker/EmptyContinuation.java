/*
 * A continuation with no work of its own that behaves in one of two ways, chosen by kind. Kind 0
 * throws IllegalStateException from both getContext and resumeWith. Any other kind returns the
 * empty context and silently ignores resumed results. The two static instances cover both cases.
 */
package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;

public final class EmptyContinuation
  implements Continuation2
{
  public static final EmptyContinuation throwingInstance = new EmptyContinuation(0);
  public static final EmptyContinuation noopInstance = new EmptyContinuation(1);
  /**
   * Kind 0 means throwing; every other value gives the no-op behaviour.
   */
  public final int kind;
  
  public EmptyContinuation(int paramInt)
  {
    this.kind = paramInt;
  }
  
  private final void consume(Object paramObject) {}
  
  public final CoroutineContext getContext()
  {
    switch (this.kind)
    {
    case 0: 
      throw new IllegalStateException("This continuation is already complete");
    default: 
      return EmptyContext.INSTANCE;
    }
  }
  
  public final void resumeWith(Object paramObject)
  {
    switch (this.kind)
    {
    case 0: 
      throw new IllegalStateException("This continuation is already complete");
    default: 
      return;
    }
  }
  
  public String toString()
  {
    switch (this.kind)
    {
    case 0: 
      return "This continuation is already complete";
    default: 
      return super.toString();
    }
  }
}
