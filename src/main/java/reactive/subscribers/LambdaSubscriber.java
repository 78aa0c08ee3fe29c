package reactive.subscribers;

import org.reactivestreams.Subscription;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.FlowableSubscriber;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * A subscriber that hands its signals to the given callbacks and
 * can be disposed.
 *
 * @param <T> the value type
 */
public final class LambdaSubscriber<T> extends AtomicReference<Subscription>
        implements FlowableSubscriber<T>, Subscription, Disposable {

    /**
     * The Consumer in charge of consuming the onNext() calls.
     */
    final Consumer<? super T> onNextConsumer;
    /**
     * The Consumer in charge of consuming the onError()
     */
    final Consumer<? super Throwable> onErrorConsumer;
    /**
     * The Action in charge of consuming the onComplete()
     */
    final Action onCompleteAction;
    /**
     * The Consumer in charge of consuming the onSubscribe()
     */
    final Consumer<? super Subscription> onSubscribeConsumer;

    /**
     * Creates a LambdaSubscriber with the given callbacks.
     *
     * @param onNextConsumer      the consumer of onNext() events
     * @param onErrorConsumer          the consumer of onError() event
     * @param onCompleteAction the Action to run when onComplete() is called.
     * @param onSubscribeConsumer the consumer of the Subscription that this Subscriber receives
     */
    public LambdaSubscriber(Consumer<? super T> onNextConsumer,
                            Consumer<? super Throwable> onErrorConsumer,
                            Action onCompleteAction,
                            Consumer<? super Subscription> onSubscribeConsumer) {
        // None of the four callbacks is checked for null. Each one is invoked directly when its
        // signal arrives.
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    /**
     * The referenced Subscription doubles as the terminal flag: CANCELLED means terminated or
     * disposed. Only the first terminal signal reaches a callback, and later errors go to
     * RxJavaPlugins.
     */
    @Override
    public void onError(Throwable t) {
        if (get() != SubscriptionHelper.CANCELLED) {
            // The state is marked before the consumer runs, so a signal that re-enters from the
            // consumer sees it terminated. The check and the set are separate steps, so this
            // relies on signals arriving one at a time.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Both the original error and the consumer's failure are kept, combined in one
                // CompositeException.
                RxJavaPlugins.onError(new CompositeException(t, ex));
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onNext(T t) {
        // Values that arrive after dispose or a terminal signal are dropped.
        if (!isDisposed()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                get().cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Only the first Subscription is kept. The consumer receives this subscriber rather than
        // s, so its requests and cancellation pass through here.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A failing onSubscribe consumer cancels s and is reported like any other error.
                s.cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void onComplete() {
        if (get() != SubscriptionHelper.CANCELLED) {
            // A failure in the completion action goes to RxJavaPlugins, because the terminal state
            // already blocks onErrorConsumer.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void dispose() {
        // Disposing is the same as cancelling, so isDisposed turns true in both cases.
        cancel();
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void request(long n) {
        get().request(n);
    }
}
