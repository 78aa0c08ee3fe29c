/*
 * Shows epics as item_epic rows in a RecyclerView. setEpics swaps in a whole new list and redraws
 * every row. onCreateViewHolder wires one click handler per row view, and onBindViewHolder fills
 * that view from the epic at its position, painting rows flagged isUpdatedByPush yellow. Clicks
 * hand only the epic's id to the constructor callback.
 */
package epiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.form.model.EpicModel
import app.form.model.statusIconRes
import image.GlideImageLoader
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.avatarsview.AvatarsView

class EpicAdapter(
    private val glideManager: GlideImageLoader,
    private var epics: List<EpicModel> = ArrayList(),
    private val clickListener: (epicId: Long) -> Unit
) : RecyclerView.Adapter<EpicAdapter.EpicViewHolder>() {

    /**
     * Keeps the passed list itself rather than a copy and redraws all rows, since old and new
     * lists are not diffed.
     */
    fun setEpics(epics: List<EpicModel>) {
        this.epics = epics
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpicViewHolder {
        return EpicViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_epic,
                parent,
                false
            )
        ).also { holder ->
            holder.itemView.setOnClickListener {
                // The listener is set once per holder, so it reads the holder's current position
                // at click time; a recycled row therefore reports the epic now bound to it.
                clickListener(epics[holder.bindingAdapterPosition].epicId)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: EpicViewHolder, position: Int) {
        val epic = epics[position]
        val ctx = viewHolder.itemView.context
        val bgColor = if (epic.isUpdatedByPush) {
            ContextCompat.getColor(ctx, R.color.colorYellowWithoutTransparency)
        } else {
            ContextCompat.getColor(ctx, R.color.colorWhite)
        }
        viewHolder.rootLayout.setBackgroundColor(bgColor)


        viewHolder.idView.text = epic.epicId.toString()


        viewHolder.nameView.text = epic.name
        viewHolder.descriptionView.text = epic.plannedStartDateTime
        viewHolder.dateView.text = epic.plannedEndDateTime

        viewHolder.avatarsView.setProfiles(
            glideManager = glideManager,
            profiles = epic.possibleAssigneesProfile
        )

        viewHolder.iconView.setImageResource(epic.statusIconRes())
    }

    override fun getItemCount() = epics.size

    /**
     * Looks up each child view once per row; the !! lookups throw if item_epic lacks the id.
     */
    class EpicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarsView: AvatarsView = view.findViewById(ViewIds.avatarsViewEpic)
        val iconView = view.findViewById<ImageView>(ViewIds.imageViewEpicStatus)!!
        val idView = view.findViewById<TextView>(ViewIds.textViewEpicId)!!
        private val titleView = view.findViewById<TextView>(ViewIds.textViewEpicTitle)!!
        val descriptionView = view.findViewById<TextView>(ViewIds.textViewEpicDescription)!!
        val dateView = view.findViewById<TextView>(ViewIds.textViewEpicDate)!!
        val nameView = view.findViewById<TextView>(ViewIds.textViewEpicName)!!
        val rootLayout = view.findViewById<ConstraintLayout>(ViewIds.constraintLayoutEpic)!!
    }
}
