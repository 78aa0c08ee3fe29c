package app.signature

/** Told when the signature pad gets its first stroke and when it is cleared. */
interface OnSignedListener {
    fun onSigned()

    fun onClear()
}
