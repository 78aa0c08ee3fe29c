package location.client;

/**
 * Implements p4.b_2 and adds no members of its own.
 */
public final class EmptyCallbacks implements p4.b_2 {
}
