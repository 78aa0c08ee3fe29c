package overdue

/**
 * Injects the overdue fragment's presenter and other dependencies.
 */
interface OverdueComponent {

    fun inject(fragment: OverdueFragment)

}
