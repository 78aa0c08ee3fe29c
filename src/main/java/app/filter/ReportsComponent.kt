package app.filter

/**
 * Injection entry point for the reports screen.
 */
interface ReportsComponent {

    fun inject(fragment: ReportsFragment)
}
