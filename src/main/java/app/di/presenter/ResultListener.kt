/*
 * Callback interface that hands a possibly null PhotoFragment to its implementer.
 */
package app.di.presenter

import app.photo.PhotoFragment

interface ResultListener {
    fun onResult(subFragment: PhotoFragment?)
}
