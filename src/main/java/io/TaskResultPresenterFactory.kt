/*
 * Dagger module that supplies a TaskResultPresenter built from the router and field list passed to
 * its constructor.
 */
package io

import dagger.Module
import dagger.Provides
import model.ReportField
import app.command.CommandSender

@Module
class TaskResultPresenterFactory(
    private val router: CommandSender,
    private val data: List<ReportField>
) {
    @Provides
    fun createPresenter(): TaskResultPresenter {
        return TaskResultPresenter(router, data)
    }
}
