/*
 * Declares the injection entry point that fills a SearchFragment's fields.
 */
package app.backlog6

interface SearchComponent {
    fun inject(fragment: SearchFragment)
}
