package app.di.presenter

import photo.PhotoPickerFragment

/**
 * Listener that receives a photo picker fragment.
 */
interface ActionListener {
    /**
     * The fragment may be null.
     */
    fun onAction(subFragment: PhotoPickerFragment?)
}
