/*
 * Wraps a downstream Subscriber and enforces protocol rules on it: a second onSubscribe, or a
 * request of zero or less, cancels upstream and signals an error. Signals to downstream are
 * serialized through HalfSerializer, which uses this object's AtomicInteger value as its work
 * counter and errors as the shared failure slot. Downstream receives this object as its
 * Subscription before upstream is attached, so any request it makes early is added to requested
 * and forwarded once deferredSetOnce stores the real Subscription.
 */
package reactive.subscribers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.HalfSerializer;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public class StrictSubscriber<T>
extends AtomicInteger
implements FlowableSubscriber<T>, Subscription {

    final Subscriber<? super T> actual;

    final AtomicThrowable errors;

    final AtomicLong requested;

    final AtomicReference<Subscription> upstream;

    /**
     * Set to true by the first onSubscribe; every later call takes the rejecting branch.
     */
    final AtomicBoolean once;

    volatile boolean done;

    public StrictSubscriber(Subscriber<? super T> actual) {
        this.actual = actual;
        this.errors = new AtomicThrowable();
        this.requested = new AtomicLong();
        this.upstream = new AtomicReference<Subscription>();
        this.once = new AtomicBoolean();
    }

    @Override
    public void onNext(T t) {
        HalfSerializer.onNext(actual, t, StrictSubscriber.this, errors);
    }

    @Override
    public void onError(Throwable t) {
        done = true;
        HalfSerializer.onError(actual, t, StrictSubscriber.this, errors);
    }

    @Override
    public void cancel() {
        // After a terminal signal done is already true, so cancel does nothing.
        if (!done) {
            SubscriptionHelper.cancel(upstream);
        }
    }

    @Override
    public void onComplete() {
        done = true;
        HalfSerializer.onComplete(actual, this, errors);
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (once.compareAndSet(false, true)) {
            actual.onSubscribe(this);
            SubscriptionHelper.deferredSetOnce(upstream, requested, s);
        } else {
            s.cancel();
            cancel();
            onError(new IllegalStateException("§2.12 violated: " +
                    "onSubscribe must be called at most once"));
        }
    }

    @Override
    public void request(long n) {
        // For example, request(0) cancels upstream and sends downstream an
        // IllegalArgumentException whose message ends with "it was 0".
        if (n <= 0) {
            cancel();
            onError(new IllegalArgumentException("§3.9 violated: " +
                    "positive request amount required but it was " +
                    n));
        } else {
            SubscriptionHelper.deferredRequest(upstream, requested, n);
        }
    }
}
