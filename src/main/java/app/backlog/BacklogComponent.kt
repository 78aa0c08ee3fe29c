package app.backlog

/**
 * Injection target for the backlog list screen.
 */
interface BacklogComponent {
    fun inject(fragment: BacklogFragment)
}
