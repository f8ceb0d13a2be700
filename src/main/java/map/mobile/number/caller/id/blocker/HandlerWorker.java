/*
 * Worker that schedules runnables on an Android Handler as delayed messages tagged with this
 * worker, so that dispose can cancel every pending one at once and later schedule calls return a
 * no-op disposable.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Worker {
    public final Handler handler;
    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Disposable2 schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        if (this.disposed) {
            return NoOpDisposable.INSTANCE;
        }
        HandlerRunnableDisposable scheduled = new HandlerRunnableDisposable(this.handler, runnable);
        Message message = Message.obtain(this.handler, scheduled);
        // tag the message so dispose() can remove it
        message.obj = this;
        // toMillis converts the delay; the runnable then runs on the handler's thread.
        this.handler.sendMessageDelayed(message, timeUnit.toMillis(delay));
        // Checked again after sending: if dispose ran between the first check and the send, its
        // removal may have missed this message, so it is removed here.
        if (this.disposed) {
            this.handler.removeCallbacks(scheduled);
            return NoOpDisposable.INSTANCE;
        }
        return scheduled;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
