package tabstate

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Saved state of a tab layout: its selected tab position.
 */
class TabSavedState : View.BaseSavedState {
  constructor(superState: Parcelable?) : super(superState)

  constructor(source: Parcel) : super(source) {
    selectedPosition = source.readInt()
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    super.writeToParcel(out, flags)
    out.writeInt(selectedPosition)
  }

  private var selectedPosition = 0

  fun getSelectedPosition(): Int = selectedPosition

  fun setSelectedPosition(position: Int) {
    selectedPosition = position
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TabSavedState> =
        object : Parcelable.Creator<TabSavedState> {
          override fun createFromParcel(source: Parcel): TabSavedState = TabSavedState(source)

          override fun newArray(size: Int): Array<TabSavedState?> = arrayOfNulls(size)
        }
  }
}
