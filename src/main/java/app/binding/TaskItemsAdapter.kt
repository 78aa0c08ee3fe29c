/*
 * Renders the fields of a task as a mixed list, with one view holder kind per FieldType.
 * updateItems replaces the items and the shared task status together, then redraws everything.
 * getItemViewType turns each item's field type into its int value, and onCreateViewHolder turns
 * that value back into a holder class and layout. onBindViewHolder requires every holder to
 * implement ItemBinder and to contain a view with id buttonCard. It binds the item together with
 * the current status and sends card taps to onItemClicked. Photo holders also receive the image
 * loader and the optional onPhotoClicked callback.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.form.model.CurrentTaskItemModel
import app.form.model.TaskStatus
import app.task.viewholder.AudioTaskViewHolder
import app.task.viewholder.BooleanTaskViewHolder
import app.task.viewholder.CalendarTaskViewHolder
import app.task.viewholder.CalendarTextTaskViewHolder
import app.task.viewholder.FreeTextTaskViewHolder
import app.task.viewholder.FreeTextViewHolder
import app.task.viewholder.PhotoViewHolder
import app.task.viewholder.BarcodeViewHolder
import app.task.viewholder.SignatureViewHolder
import app.task.viewholder.SelectFormTaskViewHolder
import app.task.viewholder.SingleChoiceViewHolder
import app.task.viewholder.SingleChoiceTaskViewHolder
import app.task.viewholder.RequiredOnlyTaskViewHolder
import app.task.viewholder.SelectFormSimpleTaskViewHolder
import app.task.viewholder.TimeViewHolder
import app.task.viewholder.VideoViewHolder
import image.GlideImageLoader
import taskdetail.FieldType
import aldalia.com.aldalia.R

/**
 * onPhotoClicked defaults to null and is handed only to PHOTO holders; onItemClicked serves every
 * row's card tap.
 */
class TaskItemsAdapter(
    private val onItemClicked: (CurrentTaskItemModel) -> Unit,
    private val glideManager: GlideImageLoader,
    private val onPhotoClicked: ((CurrentTaskItemModel, Int) -> Unit)? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One status for the whole list, passed to every item on bind; it stays NONE until the first
     * updateItems.
     */
    private var taskStatus: TaskStatus = TaskStatus.NONE

    private val taskItems: ArrayList<CurrentTaskItemModel> = arrayListOf()

    /**
     * Status is set before the refresh, so every row rebinds against the new status.
     */
    fun updateItems(data: List<CurrentTaskItemModel>, taskStatus: TaskStatus) {
        this.taskStatus = taskStatus
        this.taskItems.clear()
        this.taskItems.addAll(data)
        this.notifyDataSetChanged()
    }

    /**
     * The when has no else branch, so it must list every FieldType, and a new constant will not
     * compile until it is mapped here. Each value must be distinct, or two field types would share
     * one holder kind.
     */
    override fun getItemViewType(position: Int): Int {
        return when (taskItems[position].taskElementType) {
            FieldType.NUMBER -> FieldType.NUMBER.value
            FieldType.FREE_TEXT -> FieldType.FREE_TEXT.value
            FieldType.DATE -> FieldType.DATE.value
            FieldType.TIME -> FieldType.TIME.value
            FieldType.DATE_TIME -> FieldType.DATE_TIME.value
            FieldType.SINGLE_CHOICE -> FieldType.SINGLE_CHOICE.value
            FieldType.MULTI_CHOICE -> FieldType.MULTI_CHOICE.value
            FieldType.DROP_DOWN -> FieldType.DROP_DOWN.value
            FieldType.PHOTO -> FieldType.PHOTO.value
            FieldType.QR_BAR -> FieldType.QR_BAR.value
            FieldType.SIGNATURE -> FieldType.SIGNATURE.value
            FieldType.INNER_FORM -> FieldType.INNER_FORM.value
            FieldType.INNER_REPEATABLE_FORM -> FieldType.INNER_REPEATABLE_FORM.value
            FieldType.INNER_FORM_FILLED -> FieldType.INNER_FORM_FILLED.value
            FieldType.AUDIO -> FieldType.AUDIO.value
            FieldType.BOOLEAN -> FieldType.BOOLEAN.value
            FieldType.VIDEO -> FieldType.VIDEO.value
            FieldType.SINGLE_CHOICE_WITH_WEIGHT -> FieldType.SINGLE_CHOICE_WITH_WEIGHT.value
        }
    }

    /**
     * Every holder created by onCreateViewHolder must implement this, because onBindViewHolder
     * casts to it without checking.
     */
    interface ItemBinder {
        fun bind(item: CurrentTaskItemModel, taskStatus: TaskStatus)
    }

    /**
     * A holder that is not an ItemBinder makes the cast throw ClassCastException. The click
     * listener is replaced on each bind and captures that bind's position, which stays current
     * because updateItems rebinds every row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemBinder).bind(taskItems[position], taskStatus)
        holder.buttonCard.setOnClickListener {
            onItemClick(position, it)
        }
    }

    /**
     * Several field types share a holder and a layout. For example, SINGLE_CHOICE and
     * SINGLE_CHOICE_WITH_WEIGHT both give SingleChoiceViewHolder, and INNER_FORM and
     * INNER_REPEATABLE_FORM both give SelectFormTaskViewHolder. NUMBER uses FreeTextViewHolder,
     * while FREE_TEXT uses FreeTextTaskViewHolder on the same layout. Any value matching no
     * branch, VIDEO included, falls to VideoViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == FieldType.NUMBER.value -> FreeTextViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_task_free_text, parent, false)
            )
            viewType == FieldType.FREE_TEXT.value -> FreeTextTaskViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_task_free_text, parent, false)
            )
            viewType == FieldType.DATE.value -> CalendarTaskViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_default_with_text, parent, false)
            )
            viewType == FieldType.TIME.value -> TimeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_default_with_text, parent, false)
            )
            viewType == FieldType.DATE_TIME.value -> CalendarTextTaskViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_default_with_text, parent, false)
            )
            viewType == FieldType.SINGLE_CHOICE.value -> SingleChoiceViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_default_with_text, parent, false)
            )
            viewType == FieldType.SINGLE_CHOICE_WITH_WEIGHT.value -> SingleChoiceViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_default_with_text, parent, false)
            )
            viewType == FieldType.MULTI_CHOICE.value -> SingleChoiceTaskViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_default_with_text, parent, false)
            )
            viewType == FieldType.DROP_DOWN.value -> RequiredOnlyTaskViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_default, parent, false)
            )
            // This is the only branch that passes glideManager and onPhotoClicked; PHOTO rows
            // therefore report photo taps with an index besides their card tap.
            viewType == FieldType.PHOTO.value -> PhotoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false),
                glideManager,
                onPhotoItemClicked = onPhotoClicked
            )
            viewType == FieldType.QR_BAR.value -> BarcodeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_default_with_text, parent, false)
            )
            viewType == FieldType.SIGNATURE.value -> SignatureViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_default, parent, false)
            )
            viewType == FieldType.INNER_FORM.value -> SelectFormTaskViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_default, parent, false)
            )
            viewType == FieldType.INNER_REPEATABLE_FORM.value -> SelectFormTaskViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_default, parent, false)
            )
            viewType == FieldType.INNER_FORM_FILLED.value -> SelectFormSimpleTaskViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_default, parent, false)
            )
            viewType == FieldType.AUDIO.value -> AudioTaskViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_default, parent, false)
            )
            viewType == FieldType.BOOLEAN.value -> BooleanTaskViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_boolean, parent, false)
            )
            else -> VideoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_default, parent, false)
            )
        }
    }

    /**
     * The item is looked up by the position captured at bind time and handed to onItemClicked.
     */
    private fun onItemClick(position: Int, view: View) {
        onItemClicked(taskItems[position])
    }

    /**
     * The view is looked up on every access. Because the type is non-null, a layout with no
     * buttonCard view makes binding throw.
     */
    private val RecyclerView.ViewHolder.buttonCard: ConstraintLayout
        get() = this.itemView.findViewById(ViewIds.buttonCard)

    override fun getItemCount() = taskItems.size
}
