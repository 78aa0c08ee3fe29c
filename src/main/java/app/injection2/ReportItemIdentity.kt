/*
 * Identity function that returns each report form item unchanged, passed to syncBufferWithMaybe by
 * getAllCurrentReportFormResultModel.
 */
package app.injection2

import app.form.model.CurrentReportFormResultModel

internal object ReportItemIdentity : (CurrentReportFormResultModel) -> CurrentReportFormResultModel {
    override fun invoke(it: CurrentReportFormResultModel): CurrentReportFormResultModel {
        return it
    }
}
