/*
 * Backs a barcode result form for one form field. observeResultText streams that field's stored
 * entries, counts the ones that match formModel, and caches the count that hasResults reads.
 * setBarcode stores the scanned text that saveResults writes as a TEXT result, so it must be
 * called first or an empty string is saved.
 */
package taskresult

import app.db.entity.LocalInputType
import app.form.model.FormResultInitialModel
import app.schedule.SchedulerProvider
import app.tasks.TaskDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import io.reactivex.Flowable
import io.reactivex.Single

class ResultFormViewModel(formResultInitialModel: FormResultInitialModel,
                          private val saveSingleTaskResultUseCase: BelmeLiaSaver,
                          private val taskResultsUseCase: TaskResultUseCase,
                          private val schedulersProvider: SchedulerProvider,
                          private val currentTaskDataSource: TaskDataSource) {
	
	val formModel = formResultInitialModel
	
	private var resultCount: Int = 0
	
	private var barcode: String = ""
	
	fun observeResultText(): Flowable<String> {
		return currentTaskDataSource.observeReportFormFields(formModel.formFieldId)
				.subscribeOn(schedulersProvider.io())
				.observeOn(schedulersProvider.computation())
				.map {
					if (it.isNotEmpty()) {
						// The count is cached as a side effect of the stream, so hasResults stays
						// false until an emission is mapped. For example, three matching entries
						// give "3".
						resultCount = taskResultsUseCase.filterResultsByFields(it, formModel).size
						resultCount.toString()
					} else {
						// An empty list resets the count and shows an empty string rather than
						// "0".
						resultCount = 0
						""
					}
				}
	}
	
	fun saveResults(): Single<List<Long>> {
		val formResult = taskResultsUseCase.createEmptyResult(formModel, LocalInputType.TEXT)
		formResult.value = barcode
		return saveSingleTaskResultUseCase.saveFormResult(barcode, formResult, formModel)
	}
	
	fun hasResults(): Boolean {
		return resultCount > 0
	}
	
	fun setBarcode(barcode: String?): String {
		// A null scan is stored as the literal "error", which saveResults then saves like any
		// other value.
		val result = barcode ?: "error"
		this.barcode = result
		return result
	}
	
}
