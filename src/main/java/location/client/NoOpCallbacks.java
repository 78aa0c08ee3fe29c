package location.client;

/**
 * Implements p4.j_2 and adds no members of its own.
 */
public final class NoOpCallbacks implements p4.j_2 {
}
