package app.contacts

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R
import app.date.DateFormatter
import app.form.model.TaskModel
import app.form.model.TaskStatus
import image.GlideImageLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskListAdapterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val adapter = TaskListAdapter(GlideImageLoader(), {}, DateFormatter(), false, TimeChipStyle(context))

    private fun task(status: TaskStatus) = TaskModel(
        taskId = 7, epicId = 0, name = "Check the pump", status = status, cancelFormId = 0, creatorUserId = "",
        plannedStartAtDateTime = "", createdAt = "", updatedAt = "", isActive = true, locationText = "",
        locationName = "", contactsNameList = null, mainTaskId = null, description = "", linkedTaskId = null,
        plannedEndAtDate = "", assigneeUserId = null, reportMainFormId = 0, reportFormIds = emptyList(),
        startAt = "", endAt = "", duration = 0, syncStatus = true, assignedFirstName = null,
        assignedSecondName = null, type = 1
    )

    private fun bindFirstRow(): View {
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    @Test
    fun aTaskWaitingForFilesOffersTheUploadUntilItIsUploading() {
        adapter.replaceTasks(listOf(task(TaskStatus.COMPLETED_WAIT_FILES)))

        var row = bindFirstRow()
        assertEquals(R.drawable.ic_task_done_upload, shadowOf(row.findViewById<android.widget.ImageView>(R.id.ivTaskStatus).drawable).createdFromResId)
        assertEquals(View.VISIBLE, row.findViewById<TextView>(R.id.textViewUploadFiles).visibility)
        assertEquals(context.getString(R.string.task_list_upload_failed), row.findViewById<TextView>(R.id.textViewUploadStatus).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.progressBarUpload).visibility)

        adapter.setTaskUploading(7)
        row = bindFirstRow()
        assertEquals(View.GONE, row.findViewById<TextView>(R.id.textViewUploadFiles).visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.progressBarUpload).visibility)
    }

    @Test
    fun rowsAfterTheTasksAreTheBottomSpacer() {
        adapter.replaceTasks(listOf(task(TaskStatus.TODO)))

        assertEquals(2, adapter.itemCount)
        val spacer = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(1))
        assertEquals(TaskListAdapter.BottomSpacerViewHolder::class.java, spacer.javaClass)
    }
}
