/*
 * Carries one nullable string in a view's saved state. writeToParcel writes it after the parent
 * state, and the Parcel constructor, called by CREATOR on restore, reads it back in that same
 * order.
 */
package app.state

import android.os.Parcel
import android.os.Parcelable
import android.view.View

internal class StringSavedState : View.BaseSavedState {
  constructor(superState: Parcelable?) : super(superState)

  constructor(source: Parcel) : super(source) {
    text = source.readString()
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    super.writeToParcel(out, flags)
    out.writeString(text)
  }

  /**
   * Null when built from superState alone; writeString and readString keep a null value null.
   */
  var text: String? = null
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StringSavedState> =
        object : Parcelable.Creator<StringSavedState> {
          override fun createFromParcel(source: Parcel): StringSavedState =
              StringSavedState(source)

          override fun newArray(size: Int): Array<StringSavedState?> = arrayOfNulls(size)
        }
  }
}
