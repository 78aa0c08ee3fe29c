/*
 * Saves a list of CrmItem values with a view's parent state. writeToParcel appends the list after
 * the superclass data. The Parcel constructor, used by CREATOR, reads it back into a new mutable
 * list, using CrmItem's class loader to rebuild the items.
 */
package app.state

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

/**
 * @[TelneVelSavedState]
 * used to provide state for crm list.
 */
class TelneVelSavedState : View.BaseSavedState {
  constructor(superState: Parcelable?) : super(superState)

  /**
   * After a restore, crmItems is always a new list rather than null.
   */
  constructor(source: Parcel) : super(source) {
    crmItems = mutableListOf<CrmItem>().also {
      source.readList(it, CrmItem::class.java.classLoader)
    }
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    super.writeToParcel(out, flags)
    out.writeList(crmItems)
  }

  /**
   * Null until assigned, for a state built from superState only.
   */
  var crmItems: MutableList<CrmItem>? = null
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TelneVelSavedState> =
        object : Parcelable.Creator<TelneVelSavedState> {
          override fun createFromParcel(source: Parcel): TelneVelSavedState =
              TelneVelSavedState(source)

          override fun newArray(size: Int): Array<TelneVelSavedState?> = arrayOfNulls(size)
        }
  }
}
