package reactive.subscribers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Abstract base class for FuseableObservers that has an uptream QueueSubscription as well
 * and allows forwarding requestFusion calls to it if necessary.
 *
 * @param <T> the upstream value type, same as input of this stage
 * @param <R> the downstream value type, same as the output of this stage
 */
public abstract class BasicFuseableObserver<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {

    /**
     * The downstream subscriber.
     */
    protected final Subscriber<? super R> actual;
    /**
     * The upstream subscription that is also a (conditional) QueueSubscription in case the
     * derived class can transform/filter values.
     */
    protected Subscription upstream;

    /**
     * Holds the upstream Subscription when it is also a QueueSubscription, otherwise null. It is set
     * once in onSubscribe. isEmpty and clear use it without a null check, so calling them when
     * upstream is not a QueueSubscription throws NullPointerException.
     */
    protected QueueSubscription<T> queue;

    /**
     * Indicates that a terminal signal has been received and no more onXXX method
     * should be called.
     */
    protected boolean done;

    /**
     * Indicates the upstream's fusion mode if non-zero.
     */
    protected int sourceMode;

    /**
     * Construct a BasicFuseableObserver by wrapping the given actual Subscriber.
     *
     * @param actual the actual Subscriber, not null (not verified)
     */
    public BasicFuseableObserver(Subscriber<? super R> actual) {
        // No null check is made here. A null actual only fails later, when onSubscribe forwards to
        // it.
        this.actual = actual;
    }

    /**
     * Only the first terminal signal reaches actual. A later error is handed to
     * RxJavaPlugins.onError so that it is reported rather than dropped.
     */
    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        // done is set before calling actual, so an onError that re-enters from inside
        // actual.onError goes to the plugin handler instead of reaching actual a second time.
        done = true;

        actual.onError(t);
    }

    /**
     * This method is final so that the order "store upstream, capture queue, notify downstream"
     * cannot be changed by subclasses. When validate rejects s, upstream and queue stay as they
     * were and actual is not signalled.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;

            // The queue is captured before actual.onSubscribe. A requestFusion made by downstream
            // during that call then finds it in transitiveBoundaryFusion.
            if (s instanceof QueueSubscription) {
                queue = (QueueSubscription<T>) s;
            }

            // When beforeDownstream returns false, neither actual.onSubscribe nor afterDownstream
            // runs, and the subclass is responsible for any signal to actual.
            if (beforeDownstream()) {

                // Downstream receives this stage, not s, as its Subscription and QueueSubscription, so
                // its requests and cancellation go through the overridable request and cancel.
                actual.onSubscribe(this);

                afterDownstream();
            }
        }
    }

    /**
     * After calling downstream.onSubscribe, this method is called, override it to
     * do something that requires the downstream subscriber to be notified about a
     * successful subscribe() call.
     */
    protected void afterDownstream() {

    }

    /**
     * Called after the upstream Subscription has been set on this BasicFuseableObserver
     * but before the actual.onSubscribe is called. If this method returns false,
     * no further actions are performed (nor afterDownstream).
     *
     * @return if false, the onSubscribe will not be called
     */
    protected boolean beforeDownstream() {
        return true;
    }

    /**
     * Fail the upstream with the given throwable, signal it to the actual subscriber
     * and cancel the upstream Subscription().
     *
     * @param t the throwable to signal
     */
    protected final void fail(Throwable t) {
        // Fatal errors are rethrown before anything is cancelled, so they propagate to the caller
        // instead of arriving as onError.
        Exceptions.throwIfFatal(t);

        // Upstream is cancelled before onError so that no further values follow the error. This
        // requires that onSubscribe has already set upstream.
        upstream.cancel();
        onError(t);
    }

    /**
     * Calls the upstream QueueSubscription requestFusion with the required mode (no boundary forwarding).
     *
     * @param mode the fusion mode requested
     * @return the fusion mode accepted
     */
    protected final int transitiveBoundaryFusion(int mode) {
        // Example: mode 3 is forwarded upstream, while mode 7 (3 | 4) returns 0 without asking.
        // When upstream is not a QueueSubscription, the result is always 0. A result of 0 leaves any
        // earlier sourceMode unchanged.
        QueueFuseable qs = queue;
        // bit 4 flags a boundary request, which is not forwarded upstream
        if (qs != null && (mode & 4) == 0) {
            int m = qs.requestFusion(mode);
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public void request(long n) {
        // Requests and cancellation are forwarded unchanged. n is not validated here.
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void onComplete() {
        // A repeated completion is silently ignored, unlike a repeated error, which is reported to
        // the plugin handler.
        if (done) {
            return;
        }
        done = true;
        actual.onComplete();
    }

    @Override
    public final boolean offer(R e) {
        // This stage is only polled by its downstream and never filled from outside, so offer
        // always throws.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean isEmpty() {
        // Emptiness is that of the upstream queue, because values pass through this stage only as
        // they are polled.
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }
}
