/*
 * Shows notifications as RecyclerView rows and reports a tapped row as that notification's task
 * id. createItemViewHolder inflates a row and attaches one click handler, which finds the item by
 * the holder's position at tap time. onBindViewHolder fills the row from the items list inherited
 * from BaseListAdapter: text, status icon, sender avatar and a background that marks unread
 * entries. The callback given to the constructor receives the task id; the fragment forwards it to
 * the presenter.
 */
package notifications

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.screen.annotation.BaseListAdapter
import extensions.firstCharOrZero
import image.GlideImageLoader
import app.taskdetail.TaskDetailFragment
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.notification.Notification

class NotificationListAdapter(
    private val glideManager: GlideImageLoader,
    private val clickListener: (Long) -> Unit
) : BaseListAdapter<Notification>() {

    /**
     * The holder keeps only the row view, so onBindViewHolder looks every child up again with
     * findViewById on each bind.
     */
    class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        NotificationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_notitfication, parent, false)
        ).apply {
            /**
             * The listener is set once per created holder rather than on every bind, so it reads
             * the item from the holder's current position when tapped instead of capturing one
             * item.
             */
            itemView.setOnClickListener { handleItemClick(this, this@NotificationListAdapter, it) }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type get no binding here.
        if (holder is NotificationListAdapter.NotificationViewHolder) {
            val item = items[position]
            with(holder) {
                itemView.findViewById<TextView>(ViewIds.textViewTaskId).text = item.taskId.toString()
                itemView.findViewById<TextView>(ViewIds.textViewDateTime).text = item.dateTime
                itemView.findViewById<TextView>(ViewIds.textViewNotificationText).text = item.text
                itemView.findViewById<TextView>(ViewIds.textViewAddComment).text =
                    itemView.context.getString(
                        R.string.notification_add_comment,
                        item.sender.fullName
                    )

                // The icon for a status comes from TaskDetailFragment, so a status shows the same
                // icon there and in this list.
                itemView.findViewById<ImageView>(ViewIds.imageViewTaskStatus).setImageResource(TaskDetailFragment.getStatusIconRes(item.taskStatus))


                val imageView = itemView.findViewById<ImageView>(ViewIds.imageViewAvatarNotification)
                // The third argument joins the results of firstCharOrZero for the sender's first
                // name and then the last name, giving the two-character initials passed to the
                // avatar loader.
                glideManager.loadAvatar(
                    imageView,
                    item.sender.avatar,
                    "${firstCharOrZero(item.sender.firstName)}${firstCharOrZero(item.sender.lastName)}"
                )

                // Both branches set the background because holders are reused: without the else, a
                // read item bound into a row that last showed an unread one would keep the
                // highlight colour.
                if(!item.isRead) {
                    itemView.findViewById<ConstraintLayout>(ViewIds.constraintLayoutNotification).setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.notification_background)
                    )
                } else {
                    itemView.findViewById<ConstraintLayout>(ViewIds.constraintLayoutNotification).setBackgroundColor(
                        Color.TRANSPARENT
                    )
                }



            }
        }
    }

    companion object {
        private fun handleItemClick(
            holder: NotificationListAdapter.NotificationViewHolder,
            adapter: NotificationListAdapter,
            view: View
        ) {
            // adapterPosition is NO_POSITION when the holder no longer maps to an item, such as a
            // row being removed, and indexing the list with it would throw.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                val item = adapter.items[holder.adapterPosition]

                // taskId is nullable on the entity, and the non-null assertion throws
                // NullPointerException when a tapped notification has no task id.
                adapter.clickListener(item.taskId!!)

            }
        }
    }
}
