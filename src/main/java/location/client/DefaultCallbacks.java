package location.client;

/**
 * Implements p4.m_2 and adds no members of its own.
 */
public final class DefaultCallbacks implements p4.m_2 {
}
