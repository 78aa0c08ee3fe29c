/*
 * A base for queue subscriptions whose inherited AtomicInteger holds their state; offer is final
 * and always throws UnsupportedOperationException.
 */
package rx.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.internal.fuseable.QueueSubscription;

public abstract class AbstractQueueSubscription<T> extends AtomicInteger implements QueueSubscription<T> {

    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
