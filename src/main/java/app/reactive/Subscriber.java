package app.reactive;

/**
 * The Subscriber interface defines the contract for a subscriber in the reactive streams model.
 * A subscriber is responsible for receiving items from a publisher and defining how to handle
 * items, errors, and completion.
 *
 * @param <T> The type of the items observed by this subscriber.
 */
public interface Subscriber<T> {
    /**
     * Called when the subscription is established and the subscriber can start receiving items.
     *
     * @param subscription The subscription controlling the flow of items from the publisher.
     */
    void onSubscribe(Subscription subscription);

    /**
     * Called when a new item is emitted by the publisher.
     *
     * @param item The emitted item.
     */
    void onNext(T item);

    /**
     * Called when an error occurs during the publisher's emission process.
     *
     * @param throwable The throwable indicating the error.
     */
    void onError(Throwable throwable);

    /**
     * Called when the publisher has completed emitting items.
     */
    void onComplete();
}
