/*
 * A Runnable that, when run, passes its stored executor to one of four static methods, chosen by
 * the integer given at construction: 0, 1 and 2 each pick a fixed call.
 */
package map.mobile.number.caller.id.blocker;

import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final class ExecutorTask implements Runnable {
    public final int classId;
    public final VungleThreadPoolExecutor executor;

    public ExecutorTask(VungleThreadPoolExecutor executor, int type) {
        this.classId = type;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                AnalyticsClient.a(this.executor);
                break;
            case 1:
                VungleThreadPoolExecutor.c(this.executor);
                break;
            case 2:
                VungleThreadPoolExecutor.b(this.executor);
                break;
            // Any other value, negatives included, ends up here.
            default:
                VungleThreadPoolExecutor.a(this.executor);
                break;
        }
    }
}
