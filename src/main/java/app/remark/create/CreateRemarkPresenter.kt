/*
 * Drives a create-remark screen by keeping one mutable Remark form and a list of attachment files,
 * and pushing form values back to the CreateTaskView after every change. Picker events pass
 * through the interactor's formatDate/formatTime into string fields on the form, and
 * updateTimeFields and updateDateFields then re-display them. onLoad must run before the date and
 * time handlers, because their !! reads rely on the defaults that initDefaultDates fills in. A
 * photo is first held as pending, then either attached or deleted. createRemark checks the name
 * and the assignee before it sends the form and the attachments, and resets the router on success.
 */
package app.remark.create

import android.os.Bundle
import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.AssigneeDataRoute
import app.createtask.CreateTaskRepository
import app.util3.DateUtils
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

class CreateRemarkPresenter(
    private val router: CommandSender,
    private val errorHandler: ErrorHandler,
    private val interactor: CreateTaskRepository,
    defaultAssignee: CreateTaskListAssigneeModel,
    taskId: Long
) :
    BasePresenter<CreateTaskView>() {

    /**
     * Files are added here by confirmPhoto and passed with the form in createRemark; nothing in
     * this class removes them.
     */
    private val attachments: MutableList<File> = mutableListOf()
    /**
     * Shared state for every handler; its start/end date and time fields hold strings produced by
     * the interactor's formatters, not Calendar values.
     */
    private val form = Remark(defaultAssignee, taskId)

    /**
     * Pending photo between loadPhotoFile and confirmPhoto/discardPhoto; both of those clear it,
     * so each loaded photo is either attached or deleted once.
     */
    private var photoFile: File? = null

    /**
     * Re-displays whatever the form holds at attach time; null fields are skipped by the update
     * helpers.
     */
    override fun attachView(view: CreateTaskView) {
        super.attachView(view)

        updateRemindAt()
        updateTimeFields()
        updateDateFields()
    }

    /**
     * Shows today's date and the interactor's time range, then seeds default dates when none exist
     * yet.
     */
    override fun onLoad() {
        super.onLoad()

        val dateModel = interactor.getCurrentCalendar()
        getView().showDate(dateModel[Calendar.YEAR], dateModel[Calendar.MONTH], dateModel[Calendar.DATE])
        getView().showTimeRange(interactor.getTimeRange())

        initDefaultDates()

        if (form.assignee != null) {
            val assignee = form.assignee
            getView().showAssignee(assignee!!)
        }
    }

    // Defaults to a full-day range for today when no start date is set yet
    private fun initDefaultDates() {
        if (form.startAtDate == null) {
            val toTime = Calendar.getInstance()
            // With a Gregorian calendar this yields 23:59:59 today for the end, and the block
            // below yields 00:00:00 for the start.
            toTime[Calendar.HOUR_OF_DAY] = toTime.getActualMaximum(Calendar.HOUR_OF_DAY)
            toTime[Calendar.MINUTE] = toTime.getActualMaximum(Calendar.MINUTE)
            toTime[Calendar.SECOND] = toTime.getActualMaximum(Calendar.SECOND)

            val fromTime = Calendar.getInstance()
            fromTime[Calendar.HOUR_OF_DAY] = fromTime.getActualMinimum(Calendar.HOUR_OF_DAY)
            fromTime[Calendar.MINUTE] = fromTime.getActualMinimum(Calendar.MINUTE)
            fromTime[Calendar.SECOND] = fromTime.getActualMinimum(Calendar.SECOND)

            form.startAtDate = interactor.formatDate(
                fromTime[Calendar.YEAR],
                fromTime[Calendar.MONTH],
                fromTime[Calendar.DAY_OF_MONTH]
            )
            form.startAtTime = interactor.formatTime(
                fromTime[Calendar.HOUR_OF_DAY],
                fromTime[Calendar.MINUTE],
                fromTime[Calendar.SECOND]
            )
            form.endAtDate = interactor.formatDate(
                toTime[Calendar.YEAR],
                toTime[Calendar.MONTH],
                toTime[Calendar.DATE]
            )
            form.endAtTime = interactor.formatTime(
                toTime[Calendar.HOUR_OF_DAY],
                toTime[Calendar.MINUTE],
                toTime[Calendar.SECOND]
            )

            // The view is refreshed again here because attachView ran before these defaults
            // existed.
            form.isFullDayTask = true
            updateRemindAt()

            updateTimeFields()
            updateDateFields()
        }
    }

    /**
     * Pushes the end date through showName and the end time through showEndTime, skipping either
     * while null.
     */
    private fun updateDateFields() {
        if (form.endAtDate != null) {
            getView().showName(form.endAtDate!!)
        }
        if (form.endAtTime != null) {
            getView().showEndTime(form.endAtTime!!)
        }
    }

    /**
     * Pushes the start date through showDescription and the start time through showStartTime,
     * skipping either while null.
     */
    private fun updateTimeFields() {
        if (form.startAtDate != null) {
            getView().showDescription(form.startAtDate!!)
        }
        if (form.startAtTime != null) {
            getView().showStartTime(form.startAtTime!!)
        }
    }

    /**
     * Needs all four form strings set. For the end picker it shows the end date and marks days
     * from the start date; for the start picker it shows the start date and marks days from the
     * current month.
     */
    fun updateDateDisplay(isFromTime: Boolean) {
        val currentTime = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
        val startDate = Calendar.getInstance()

        startDate.time = interactor.parseDateTime(form.startAtDate!!, form.startAtTime!!)

        if (!isFromTime) {
            val endDate = Calendar.getInstance()
            endDate.time = interactor.parseDateTime(form.endAtDate!!, form.endAtTime!!)
            getView().showDate(
                endDate[Calendar.YEAR],
                endDate[Calendar.MONTH],
                endDate[Calendar.DATE]
            )
            getView().showSelectedDates(DateUtils.getDaysOfMonth(startDate))
        } else {
            getView().showDate(
                startDate[Calendar.YEAR],
                startDate[Calendar.MONTH],
                startDate[Calendar.DATE]
            )
            getView().showSelectedDates(DateUtils.getDaysOfMonth(currentTime))
        }

        getView().showCalendar(DateUtils.getMinDate())
        getView().showProgress()
    }

    /**
     * Seconds are fixed at 59, so picking 18:45 stores an end of 18:45:59, the last second of that
     * minute.
     */
    fun onEndTimeChanged(hour: Int, minute: Int) {
        form.endAtTime = interactor.formatTime(
            hour,
            minute,
            59
        )
        updateDateFields()
    }

    fun onEndDateChanged(year: Int, month: Int, dayOfMonth: Int) {
        form.endAtDate = interactor.formatDate(year, month, dayOfMonth)
        // An end earlier than the start collapses onto the start: start 10th 09:00:00 with end
        // picked on the 9th gives end 10th 09:00:00.
        if (interactor.parseDateTime(
                form.startAtDate!!,
                form.startAtTime!!
            ).after(
                interactor.parseDateTime(
                    form.endAtDate!!,
                    form.endAtTime!!
                )
            )
        ) {
            form.endAtDate = form.startAtDate
            form.endAtTime = form.startAtTime
        }
        updateTimeFields()
        updateDateFields()
    }

    fun onStartTimeChanged(hour: Int, minute: Int) {
        // Start seconds are fixed at 0, pairing with the 59 used for end times.
        form.startAtTime = interactor.formatTime(
            hour,
            minute,
            0
        )

        val steDate = interactor.parseDateTime(
            form.startAtDate!!,
            form.startAtTime!!
        )
        val endDate = interactor.parseDateTime(
            form.endAtDate!!,
            form.endAtTime!!
        )

        // Keep the end at least 30 minutes after the start, capped at the end of the day
        if (steDate.after(endDate) || steDate == endDate) {
            // Only runs when the start is not before the end. Start 23:40 gives end 23:59:59;
            // start 14:10 gives end 14:40:59.
            if (hour == 23 && minute >= 30) {
                form.endAtTime = interactor.formatTime(
                    23,
                    59,
                    59
                )
            } else {
                form.endAtTime = interactor.formatTime(
                    hour,
                    minute + 30,
                    59
                )
            }
        }
        updateTimeFields()
        updateDateFields()
    }

    fun onStartDateChanged(year: Int, month: Int, dayOfMonth: Int) {
        form.startAtDate = interactor.formatDate(year, month, dayOfMonth)
        // Changing the start date moves the end date to the same day while keeping both times.
        form.endAtDate = form.startAtDate
        updateTimeFields()
        updateDateFields()
    }

    /**
     * parseTime yields a pair read as hour and minute. The end picker is only re-ranged when start
     * and end share a date. hideProgress always runs, undoing the showProgress from
     * updateDateDisplay.
     */
    fun updateTimePicker(isFromDate: Boolean) {
        val startTime = interactor.parseTime(form.startAtTime!!)

        if (isFromDate) {
            getView().showTimeRange(startTime)
            getView().showTime(0, 0)
        } else {
            if (form.endAtDate == form.startAtDate) {
                val endTime = interactor.parseTime(
                    form.endAtTime!!
                )
                getView().showTimeRange(endTime)
                getView().showTime(startTime.first, startTime.second)
            }
        }
        getView().hideProgress()
    }

    fun loadPhotoFile() {
        // A null result leaves any previously pending photo untouched.
        interactor.getPhotoFile()?.let {
            photoFile = it

            val image = interactor.loadImage(it)
            getView().showImage(image)
        }
    }

    fun discardPhoto() {
        photoFile?.let {
            // The pending file is removed through the interactor by path before the reference is
            // dropped.
            interactor.deleteFile(it.path)
        }
        photoFile = null
    }

    fun confirmPhoto() {
        photoFile?.let {
            // The file joins the attachments sent by createRemark, and its path is shown in the
            // view.
            attachments.add(it)
            getView().showEndDate(it.path)
        }

        photoFile = null
    }

    fun clearAssignee() {
        // With no assignee, createRemark will refuse to submit until restoreAssignee sets one.
        form.assignee = null
    }

    /**
     * Works from the current clock, not the stored form times, and leaves the dates unchanged.
     * All-day gives 00:00:00 to 23:59:59. Otherwise the start is now and the end is now plus 30
     * minutes: 14:10 gives 14:40. From 23:30 onward the end stays at 23:59 of the same hour.
     */
    fun setAllDay(allDay: Boolean) {
        form.isFullDayTask = allDay

        val startTime = Calendar.getInstance()
        val toTime = Calendar.getInstance()

        if (allDay) {
            toTime.set(
                Calendar.HOUR_OF_DAY,
                toTime.getActualMaximum(Calendar.HOUR_OF_DAY)
            )
            toTime.set(
                Calendar.MINUTE,
                toTime.getActualMaximum(Calendar.MINUTE)
            )

            startTime.set(
                Calendar.HOUR_OF_DAY,
                startTime.getActualMinimum(Calendar.HOUR_OF_DAY)
            )
            startTime.set(
                Calendar.MINUTE,
                startTime.getActualMinimum(Calendar.MINUTE)
            )
        } else {
            if (toTime[Calendar.HOUR_OF_DAY] == toTime.getActualMaximum(Calendar.HOUR_OF_DAY) &&
                toTime[Calendar.MINUTE] >= 30
            ) {
                toTime[Calendar.MINUTE] = toTime.getActualMaximum(Calendar.MINUTE)
            } else {
                toTime.add(Calendar.MINUTE, 30)
            }
        }

        startTime.set(
            Calendar.SECOND,
            startTime.getActualMinimum(Calendar.SECOND)
        )
        toTime.set(
            Calendar.SECOND,
            startTime.getActualMaximum(Calendar.SECOND)
        )

        // Only the times are rewritten; the view is then refreshed so the full-day flag and fields
        // match.
        form.startAtTime = interactor.formatTime(
            startTime[Calendar.HOUR_OF_DAY],
            startTime[Calendar.MINUTE],
            startTime[Calendar.SECOND]
        )
        form.endAtTime = interactor.formatTime(
            toTime[Calendar.HOUR_OF_DAY],
            toTime[Calendar.MINUTE],
            toTime[Calendar.SECOND]
        )
        updateRemindAt()
        updateTimeFields()
        updateDateFields()
    }

    fun openAssigneePicker() {
        // The same key is read back in restoreAssignee.
        getView().showStartDate("BUNDLE_ASSIGNED")
        // The current assignee, possibly null, travels with the route so the picker can start from
        // it.
        router.sendProperty(AssigneeDataRoute(form.assignee))
    }

    fun restoreAssignee(bundle: Bundle) {
        val assignee =
            bundle.getParcelable<CreateTaskListAssigneeModel>(
                "BUNDLE_ASSIGNED"
            )
        // A bundle without the key keeps the previous assignee.
        assignee?.let {
            form.assignee = it
            getView().showAssignee(it)
        }
    }

    fun createRemark(
        name: String,
        description: String
    ) {
        form.name = name
        form.description = description

        // Checks run in order, name before assignee, and each failure shows a string resource and
        // stops before any request is made.
        if (form.name!!.isEmpty()) {
            getView().showErrorResource(R.string.remark_empty_name)
            return
        }
        if (form.assignee == null) {
            getView().showErrorResource(R.string.remark_empty_assignee)
            return
        }

        // The loading flag brackets the request. On success the interactor is notified and the
        // router reset; on failure the error goes to errorHandler, which decides what reaches
        // showError. The subscription is registered through saveToDispose.
        interactor.createRemark(
            form,
            attachments
        )
            .doOnSubscribe { getView().setLoading(true) }
            .doOnTerminate { getView().setLoading(false) }
            .subscribe({
                interactor.onRemarkCreated()
                router.sendReset()
            }, {
                it.printStackTrace()
                errorHandler.handleError(it) {
                    getView().showError(it)
                }
            })
            .saveToDispose()
    }

    fun onCancel() {
        // Leaves the screen without submitting the form.
        router.sendReset()
    }

    private fun updateRemindAt() {
        // Only forwards the form's full-day flag to the view.
        getView().setFullDayTask(form.isFullDayTask)
    }
}
