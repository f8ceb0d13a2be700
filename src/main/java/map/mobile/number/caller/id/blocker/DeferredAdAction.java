package map.mobile.number.caller.id.blocker;

/**
 * A Runnable that forwards a stored target, boolean flag and long value to one of two static
 * methods of com.mbridge.msdk.system.a_2. Kind 0 calls b, and every other kind calls a, both with
 * the same three arguments in the same order.
 */
public final class DeferredAdAction implements Runnable
{
    public final int kind;
    public final com.mbridge.msdk.system.a_2 target;
    public final boolean flag;
    public final long delayMillis;

    public DeferredAdAction(com.mbridge.msdk.system.a_2 target, boolean flag, long delayMillis, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run()
    {
        int i = this.kind;
        com.mbridge.msdk.system.a_2 currentTarget;
        boolean currentFlag;
        long delay;
        switch (i)
        {
            default:
                currentTarget = this.target;
                currentFlag = this.flag;
                delay = this.delayMillis;
                com.mbridge.msdk.system.a_2.a(currentTarget, currentFlag, delay);
                return;
            // Kind 0 falls out of the switch to the call to b below.
            case 0:
        }
        currentTarget = this.target;
        currentFlag = this.flag;
        delay = this.delayMillis;
        com.mbridge.msdk.system.a_2.b(currentTarget, currentFlag, delay);
    }
}
