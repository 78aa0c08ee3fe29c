/*
 * Dagger module that builds SearchPresenter2 from the router passed in and an injected
 * ErrorHandler.
 */
package app.crm.search

import app.access.ErrorHandler
import app.command.CommandSender
import dagger.Module
import dagger.Provides

@Module
class SearchPresenterFactory constructor(
        private val router: CommandSender) {

    @Provides
    fun createPresenter(errorHandler: ErrorHandler): SearchPresenter2 {
        return SearchPresenter2(router, errorHandler)
    }
}
