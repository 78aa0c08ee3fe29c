package backlog

/**
 * Dagger component that injects the backlog list fragment.
 */
interface BacklogComponent {
    fun inject(fragment: BacklogFragment)
}
