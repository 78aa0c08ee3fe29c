/*
 * Orders report form items by ascending taskId through compareValues;
 * getAllCurrentReportFormResultModel sorts its items with it before syncing them.
 */
package app.injection2

import app.form.model.CurrentReportFormResultModel
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class ReportItemIdComparator : Comparator<CurrentReportFormResultModel> {
    override fun compare(first: CurrentReportFormResultModel, second: CurrentReportFormResultModel): Int {
        return compareValues(first.taskId, second.taskId)
    }
}
