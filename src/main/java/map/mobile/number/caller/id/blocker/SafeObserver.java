package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The emitter a Source writes its items into; it stops forwarding once disposed or terminated,
 * and a late error goes to the global handler.
 */
public final class SafeObserver extends AtomicReference implements Disposable2 {
    public final Observer2 observer;

    public SafeObserver(Observer2 observer) {
        this.observer = observer;
    }

    public void onNext(Object value) {
        if (value == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        if (!isDisposed()) {
            observer.onNext(value);
        }
    }

    /**
     * Another name for onNext.
     */
    public void emit(Object value) {
        onNext(value);
    }

    /**
     * Another name for onNext.
     */
    public void onResult(Object value) {
        onNext(value);
    }

    public void onError(Throwable error) {
        if (!tryOnError(error)) {
            CoordinateConverter.onError(error);
        }
    }

    public boolean tryOnError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        if (!isDisposed()) {
            try {
                observer.onError(error);
            } finally {
                dispose();
            }
            return true;
        }
        return false;
    }

    public void onComplete() {
        if (!isDisposed()) {
            try {
                observer.onComplete();
            } finally {
                dispose();
            }
        }
    }

    public void setDisposable(Disposable2 disposable) {
        DisposableHelper.set(this, disposable);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable2) get());
    }
}
