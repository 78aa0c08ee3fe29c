package app.reactive;

/**
 * The Subscription interface defines the contract for a subscription in the reactive streams model.
 * A subscription controls the flow of items from the publisher to the subscriber and allows
 * the subscriber to express its demand and cancel the subscription.
 */
public interface Subscription {
    /**
     * Requests the specified number of items from the publisher, expressing the subscriber's demand.
     *
     * @param n The number of items to request.
     */
    void request(long n);

    /**
     * Cancels the subscription, indicating that the subscriber is no longer interested
     * in receiving items from the publisher.
     */
    void cancel();
}
