/*
 * Single-result observer that stores its upstream Disposable2 in itself as an AtomicReference and
 * forwards the outcome to a callback. onSuccess and onError call SuccessCallback.onResult with the
 * value or the error and null for the other argument. tryOnError hands the error to ErrorCallback2
 * instead, so observer must implement the interface that each path used casts to.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerObserver extends AtomicReference implements Disposable2, ResultCallback {
  public final int kind;
  public final Object observer;

  public ConsumerObserver(Object observer, int i) {
    this.kind = i;
    this.observer = observer;
  }

  @Override
  public final void dispose() {
    switch (this.kind) {
      case 0:
        DisposableHelper.dispose(this);
        return;
      default:
        DisposableHelper.dispose(this);
        return;
    }
  }

  @Override
  public final boolean isDisposed() {
    switch (this.kind) {
      case 0:
        return DisposableHelper.isDisposed((Disposable2) get());
      default:
        // Other kinds count only the DISPOSED marker as disposed, not an upstream that has been
        // disposed.
        return get() == DisposableHelper.DISPOSED;
    }
  }

  @Override
  public void onSubscribe(Disposable2 disposable) {
    DisposableHelper.setOnce(this, disposable);
  }

  @Override
  public void onSuccess(Object value) {
    try {
      // Set first so that isDisposed already reports true while the callback runs.
      lazySet(DisposableHelper.DISPOSED);
      ((SuccessCallback) this.observer).onResult(value, null);
    } catch (Throwable e) {
      ErrorUtils.throwIfFatal(e);
      // An exception from the callback goes to CoordinateConverter.onError after
      // ErrorUtils.throwIfFatal, instead of propagating to the caller.
      CoordinateConverter.onError(e);
    }
  }

  @Override
  public void onError(Throwable error) {
    try {
      lazySet(DisposableHelper.DISPOSED);
      ((SuccessCallback) this.observer).onResult(null, error);
    } catch (Throwable e) {
      ErrorUtils.throwIfFatal(e);
      // The original error and the callback's failure are kept together in one CompositeException.
      CoordinateConverter.onError(new CompositeException(error, e));
    }
  }

  @Override
  public final String toString() {
    switch (this.kind) {
      case 0:
        return ConsumerObserver.class.getSimpleName() + "{" + super.toString() + "}";
      default:
        return super.toString();
    }
  }

  public boolean tryOnError(Throwable error) {
    if (error == null) {
      error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
    }
    if (get() != DisposableHelper.DISPOSED) {
      DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
      // getAndSet lets only the first caller swap in DISPOSED and deliver the error; later calls
      // return false. The previous upstream is disposed even if onError throws.
      Disposable2 previous = (Disposable2) getAndSet(disposableHelper);
      if (previous != disposableHelper) {
        try {
          ((ErrorCallback2) this.observer).onError(error);
        } finally {
          if (previous != null) {
            previous.dispose();
          }
        }
        return true;
      }
    }
    return false;
  }
}
