package rx.subscriptions;

import org.reactivestreams.Subscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

// States: 0 no request and no value, 1 has value, 2 requested, 3 requested and value emitted,
// 4 cancelled, 8 fused and empty, 16 fused with a value ready, 32 fused value consumed.
public class DeferredScalarSubscription<T> extends AbstractQueueSubscription<T> {
    protected final Subscriber<? super T> downstream;

    protected T value;

    /**
     * Constructs a DeferredScalarSubscription by wrapping the Subscriber.
     *
     * @param downstream the Subscriber to wrap, not null (not verified)
     */
    public DeferredScalarSubscription(Subscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void cancel() {
        set(4);
        value = null;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    /**
     * Completes this Subscription by sending the wrapped single value to the downstream exactly
     * once and completing it. This won't override a cancellation.
     *
     * @param value the value to signal, not null (not verified)
     */
    public final void emit(T value) {
        // Loops because a concurrent request or cancel can change the state between the read and
        // the compare-and-set.
        int s = get();
        do {
            // Fused mode: store the value, mark it ready with 16, and signal onNext so the
            // consumer polls it.
            if (s == 8) {

                this.value = value;
                lazySet(16);

                Subscriber<? super T> downstream = this.downstream;
                downstream.onNext(value);
                // A cancel made inside onNext must suppress onComplete, so the state is checked
                // again after the call.
                if (get() != 4) {
                    downstream.onComplete();
                }
                return;
            }
            // don't emit anything, we have either a value waiting to be requested
            // or the flow was cancelled
            if ((s & ~2) != 0) {
                return;
            }
            // Already requested: go to 3 and emit at once; the value is passed straight on and
            // never stored.
            if (s == 2) {
                lazySet(3);

                Subscriber<? super T> downstream = this.downstream;
                downstream.onNext(value);
                if (get() != 4) {
                    downstream.onComplete();
                }
                return;
            }

            // Stored before the compare-and-set so a request that wins the race and moves 1 to 3
            // finds the value.
            this.value = value;
            if (compareAndSet(0, 1)) {
                return;
            }
            // either a concurrent request happened or a concurrent cancellation happened
            // in the former case, we should try emitting the value
            // in the latter case, we should clear the value and quit
            s = get();
        } while (s != 4);
        // Reached only on cancellation; drops the stored value so it is not retained.
        this.value = null;
    }

    @Override
    public final T poll() {
        // Only state 16 holds an unconsumed fused value; a poll takes it once and then sees 32,
        // returning null.
        if (get() == 16) {
            lazySet(32);
            T v = this.value;
            this.value = null;
            return v;
        }
        return null;
    }

    @Override
    public final void request(long n) {
        // Invalid amounts are ignored here; what validate does with them is up to
        // SubscriptionHelper.
        if (SubscriptionHelper.validate(n)) {
            for (; ; ) {
                int s = get();
                // already requested, fused or cancelled: quit
                if ((s & ~1) != 0) {
                    return;
                }
                // has the value but not requested
                if (s == 1) {
                    // Only one caller can win 1 to 3, so the value is emitted at most once even if
                    // requests race.
                    if (compareAndSet(1, 3)) {
                        T v = this.value;
                        if (v != null) {
                            this.value = null;
                            Subscriber<? super T> downstream = this.downstream;
                            downstream.onNext(v);
                            if (get() != 4) {
                                downstream.onComplete();
                            }
                        }
                    }
                    return;
                }
                // No value yet: record the request so a later emit delivers at once; a failed
                // compare-and-set retries the loop.
                if (compareAndSet(0, 2)) {
                    return;
                }
            }
        }
    }

    /**
     * Returns true if this Subscription has been cancelled.
     *
     * @return true if cancelled
     */
    public final boolean isCancelled() {
        return get() == 4;
    }

    @Override
    public final boolean isEmpty() {
        // Empty unless a fused value is ready, which covers the 8 and 32 states as well as
        // non-fused ones.
        return get() != 16;
    }

    @Override
    public final int requestFusion(int mode) {
        // only fusion mode 2 is supported
        if ((mode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

}
