package app.map

interface LocationPickerHost {
    fun setPickerListener(pickerListener: LocationPickerFragment)
}
