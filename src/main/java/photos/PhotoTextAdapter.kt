/*
 * Shows a list of strings as numbered rows and passes the tapped row's string to clickAction.
 * replaceItems swaps the whole backing list and redraws every row, and setList feeds it with nulls
 * dropped.
 */
package photos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import aldalia.com.aldalia.R

class PhotoTextAdapter(
    private val data: MutableList<String> = mutableListOf(),
    private val clickAction: (String) -> Unit
) : RecyclerView.Adapter<PhotoTextAdapter.PhotoViewHolder>() {

    class PhotoViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view)

    fun replaceItems(data: List<String>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /** The report rows' name for replaceItems; empty values are left out. */
    fun setList(data: List<String?>) = replaceItems(data.filterNotNull())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_photo_text, parent, false)
        return PhotoViewHolder(view).apply {
            itemView.setOnClickListener {
                // The position is read at tap time, so the third row sends data[2].
                clickAction.invoke(data[adapterPosition])
            }
        }
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // Positions are 0-based, so the row at 0 shows "1". The string itself is never displayed.
        holder.itemView.findViewById<TextView>(ViewIds.positionText).text = (position + 1).toString()
    }

    override fun getItemCount() = data.size
}
