/*
 * A base for sources that start delivering when subscribeActual is called. blockingGet and
 * subscribe both route through safeSubscribe, which wraps errors other than NullPointerException.
 */
package map.mobile.number.caller.id.blocker;

import java.util.NoSuchElementException;

public abstract class BlockingSubscribable implements Subscribable {
    /**
     * Reads the rx2.buffer-size system property with a default of 128. Math.max keeps the value at
     * least 1, so a setting of 0 or -5 becomes 1.
     */
    public static final int BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128).intValue());

    public final Object blockingGet() {
        FirstValueSubscriber lambdaObserver = new FirstValueSubscriber(1);
        this.safeSubscribe(lambdaObserver);
        // A count of 0 means the first value or error already arrived during subscribe, so there
        // is no wait.
        if (lambdaObserver.getCount() != 0) {
            try {
                lambdaObserver.await();
            } catch (InterruptedException e) {
                CancelableRequest s = lambdaObserver.subscription;
                // On interrupt, the slot is marked CANCELLED before the old subscription is
                // cancelled, so later signals see a cancelled subscriber.
                lambdaObserver.subscription = SubscriptionHelper.CANCELLED;
                if (s != null) {
                    s.cancel();
                }
                throw ExceptionHelper.wrap(e);
            }
        }
        Throwable throwable = lambdaObserver.error;
        if (throwable != null) {
            throw ExceptionHelper.wrap(throwable);
        }
        Object object = lambdaObserver.value;
        // A source that completes with no value and no error ends here as NoSuchElementException.
        if (object == null) {
            throw new NoSuchElementException();
        }
        return object;
    }

    @Override
    public final void subscribe(Subscriber s) {
        this.safeSubscribe(s);
    }

    public final void safeSubscribe(Subscriber s) {
        try {
            this.subscribeActual(s);
        } catch (NullPointerException nPE) {
            throw nPE;
        } catch (Throwable th) {
            ErrorUtils.throwIfFatal(th);
            CoordinateConverter.reportError(th);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(th);
            throw npe;
        }
    }

    public abstract void subscribeActual(Subscriber subscriber);
}
