/*
 * Polls a CoroutineLauncher on a Handler until it is ready or a timeout has passed, then calls
 * finish and stops reposting.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Handler;

public final class PollingRunnable implements Runnable {
  public final CoroutineLauncher target;
  public final long startTime;
  public final int timeoutMs;
  public final Handler handler;

  public PollingRunnable(CoroutineLauncher coroutineLauncher, long startTime, int timeoutMs, Handler handler) {
    this.target = coroutineLauncher;
    this.startTime = startTime;
    this.timeoutMs = timeoutMs;
    this.handler = handler;
  }

  // finishes once ready or timed out, otherwise checks again after 500 ms
  @Override
  public final void run() {
    CoroutineLauncher coroutineLauncher = this.target;
    if (coroutineLauncher.isReady()) {
      coroutineLauncher.finish();
      return;
    }
    // Elapsed time is measured from startTime, not from the first run. With timeoutMs 2000, the
    // checks at about 0, 500, 1000 and 1500 ms repost, and the check at 2000 calls finish even if
    // the launcher is not ready.
    if (System.currentTimeMillis() - this.startTime >= this.timeoutMs) {
      coroutineLauncher.finish();
      return;
    }
    this.handler.postDelayed(this, 500L);
    System.currentTimeMillis();
  }
}
