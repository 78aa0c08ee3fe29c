package app.tasks.result

import app.db.entity.LocalInputType
import app.form.model.CurrentTaskItemModel
import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation

/** FormResultPresentation under the argument names BelmeLiaSaver passes (result = value, localInputType = type). */
internal fun FormResultPresentation(
    resultId: Long,
    taskId: Long,
    formId: Long,
    reportFormFieldId: Long,
    result: String,
    depth: Long,
    customId: Long,
    parentCustomId: Long,
    localInputType: LocalInputType
) = FormResultPresentation(resultId = resultId, taskId = taskId, formId = formId, reportFormFieldId = reportFormFieldId,
        value = result, depth = depth, customId = customId, parentCustomId = parentCustomId, type = localInputType)

/** The top layers of a nested form: the models its topFieldsIds hold. */
internal val FormResultInitialModel.topFieldsLayer: List<FormResultInitialModel>
    get() = topFieldsIds

/** prepareTaskItems over the ArrayList that getFormsByIds groups. */
@Suppress("UNCHECKED_CAST")
internal fun TaskResultUseCase.prepareTaskItems(
    currentTasksItem: ArrayList<CurrentTaskItemModel>,
    formResultInitialModel: FormResultInitialModel,
    dateFormatter: app.date.DateFormatter?,
    imagesDataSource: app.tasks.FileManager?
) = prepareTaskItems(currentTasksItem as MutableList<CurrentTaskItemModel?>, formResultInitialModel, dateFormatter, imagesDataSource)
