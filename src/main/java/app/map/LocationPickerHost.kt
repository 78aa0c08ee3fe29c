package app.map

import dagger.Subcomponent

/** The map picker's part of the graph: it injects the picker with its presenter. */
@Subcomponent(modules = [LocationPresenterFactory::class])
interface LocationPickerHost {
    fun setPickerListener(pickerListener: LocationPickerFragment)
}
