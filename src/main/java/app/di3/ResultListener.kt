/*
 * Callback contract through which a chosen search fragment is reported.
 */
package app.di3

import app.search2.SearchFragment

interface ResultListener {
    fun onSelected(fragment: SearchFragment)
}
