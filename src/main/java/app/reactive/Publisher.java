package app.reactive;

/**
 * The Publisher interface defines the contract for a publisher in the reactive streams model.
 * A publisher is responsible for emitting items to a subscriber and defines the core behavior
 * of data emission in the publisher-subscriber relationship.
 *
 * @param <T> The type of the items emitted by this publisher.
 */
public interface Publisher<T> {
    /**
     * Subscribes the given subscriber to this publisher, initiating the flow
     * of items from the publisher to the subscriber.
     *
     * @param subscriber The subscriber to be subscribed to this publisher.
     */
    void subscribe(Subscriber<? super T> subscriber);
}
