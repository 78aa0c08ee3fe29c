/*
 * Shows a scrolling list of people in a RecyclerView, with one row per PersonName holding the
 * first name, the second name and an avatar loaded through GlideImageLoader. Each view holder
 * looks up its three views once, when it is created. onBindViewHolder then fills them from the
 * current list. updatePerformers swaps that list and redraws every row.
 */
package app.performers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import extensions.firstCharOrZero
import image.GlideImageLoader
import app.localdata.PersonName
import aldalia.com.aldalia.R

class PossiblePerformersAdapter(
    private val glideManager : GlideImageLoader,
    private var  possiblePerformers : List<PersonName> = emptyList()
) : RecyclerView.Adapter<PossiblePerformersAdapter.PerformerViewHolder>() {

    override fun onBindViewHolder(holder: PerformerViewHolder, position: Int) {
        val  performer = possiblePerformers[position]
        with(holder) {
            nameView.text = performer.firstName
            descriptionView.text = performer.secondName
            // Avatar falls back to the initials of both names
            glideManager.loadAvatar(
                imageView,
                performer.id,
                "" + performer.firstName.firstCharOrZero()+performer.secondName.firstCharOrZero(),
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerformerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_possible_performer, parent, false)
        return PerformerViewHolder(view)
    }

    override fun getItemCount(): Int = possiblePerformers.size

    fun updatePerformers(possiblePerformers : List<PersonName>) {
        this.possiblePerformers = possiblePerformers
        // Signals a full change, so every visible row is rebound from the new list.
        notifyDataSetChanged()
    }


    class PerformerViewHolder (
        view : View
    ) : RecyclerView.ViewHolder(view) {
        val imageView : ImageView = itemView.findViewById(ViewIds.performerAvatar)
        val nameView : TextView = itemView.findViewById(ViewIds.performerFirstName)
        val descriptionView : TextView = itemView.findViewById(ViewIds.performerSecondName)
    }

}
