/*
 * Delivers one fixed value to a subscriber, either on its first valid request or through
 * synchronous fusion via poll. The inherited AtomicInteger is the state: 0 means not yet
 * delivered, 1 delivered or cleared, 2 cancelled.
 */
package rx.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.internal.fuseable.QueueSubscription;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class ScalarSubscription<T>
        extends AtomicInteger
        implements QueueSubscription<T> {

    final Subscriber<? super T> downstream;

    final T value;

    public ScalarSubscription(Subscriber<? super T> downstream, T value) {
        this.downstream = downstream;
        this.value = value;
    }

    @Override
    public T poll() {
        if (get() == 0) {
            lazySet(1);
            return value;
        }
        return null;
    }

    @Override
    public void request(long n) {
        if (!SubscriptionHelper.validate(n)) {
            return;
        }
        // The compare-and-set from 0 to 1 lets only one request emit, even when requests race, and
        // any later request does nothing.
        if (compareAndSet(0, 1)) {
            Subscriber<? super T> s = downstream;
            s.onNext(value);
            // A cancel during onNext sets the state to 2, which skips onComplete.
            if (get() != 2) {
                s.onComplete();
            }
        }
    }

    @Override
    public void cancel() {
        lazySet(2);
    }

    @Override
    public void clear() {
        lazySet(1);
    }

    @Override
    public boolean isEmpty() {
        return get() != 0;
    }

    @Override
    public boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public int requestFusion(int mode) {
        // Only synchronous fusion is granted: a mode of 3 returns 1, and a mode of 2 returns 0.
        return mode & 1;
    }
}
