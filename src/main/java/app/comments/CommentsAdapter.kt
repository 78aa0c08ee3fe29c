/*
 * Binds each Comment in the list to an item_comment row: user name, date and text go into text
 * views, and the avatar view is handed to the image loader with initials built from the name.
 * createItemViewHolder inflates the rows, and onBindViewHolder fills them from the base adapter's
 * items.
 */
package app.comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.screen.annotation.BaseListAdapter
import extensions.firstCharOrZero
import image.GlideImageLoader
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.comments.Comment

class CommentsAdapter(
    private val glideManager: GlideImageLoader
) : BaseListAdapter<Comment>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int)
        : RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_comment, parent, false)
        return CommentViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only CommentViewHolder rows are filled; any other holder type is left as it is.
        if (holder is CommentViewHolder) {
            val entry = items[position]
            holder.itemView.findViewById<TextView>(R.id.textViewCommentUser).text = entry.user?.fullName
            holder.itemView.findViewById<TextView>(R.id.textViewCommentDate).text = entry.dateTime
            holder.itemView.findViewById<TextView>(R.id.textViewCommentText).text = entry.text
            // split always returns at least one element, so get(0) cannot go out of range, while a
            // one-word name has no second word and getOrNull(1) yields null; e.g. "Ann Lee Smith"
            // gives the words Ann and Lee.
            val userNames = entry.user?.fullName?.split(" ")
            // Initials from the first two words of the user's full name
            val initials = "${userNames?.get(0)?.firstCharOrZero()}" +
                           "${userNames?.getOrNull(1)?.firstCharOrZero()}"
            // The avatar may be null; the initials are passed alongside it for the loader to use.
            glideManager.loadAvatar(holder.itemView.findViewById(R.id.imageViewAvatarComments),
                                    entry.user?.avatar, initials)
        }
    }

    /**
     * Keeps no view references, so onBindViewHolder looks each view up with findViewById on every
     * bind.
     */
    class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
