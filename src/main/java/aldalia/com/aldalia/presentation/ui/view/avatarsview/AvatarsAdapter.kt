package aldalia.com.aldalia.presentation.ui.view.avatarsview

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import extensions.firstCharOrZero
import image.GlideImageLoader
import app.localdata.PersonName
import aldalia.com.aldalia.R

/**
 * Round avatars of the given profiles; each avatar's ring takes the given tint.
 */
class AvatarsAdapter(
    private val glideManager: GlideImageLoader,
    private var profiles: List<PersonName>,
    private var backgroundTint: ColorStateList?
) : RecyclerView.Adapter<AvatarsAdapter.AvatarViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_avatar, parent, false)
        return AvatarViewHolder(view as ImageView)
    }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val profile = profiles[position]
        holder.imageView.backgroundTintList = backgroundTint
        // Avatar falls back to the initials of both names
        glideManager.loadAvatar(
            holder.imageView,
            profile.id,
            "" + profile.firstName.firstCharOrZero() + profile.secondName.firstCharOrZero(),
        )
    }

    override fun getItemCount(): Int = profiles.size

    fun updateItems(profiles: List<PersonName>, backgroundTint: ColorStateList?) {
        this.profiles = profiles
        this.backgroundTint = backgroundTint
        notifyDataSetChanged()
    }

    class AvatarViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
