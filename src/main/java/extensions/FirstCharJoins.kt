package extensions

/** The call form of CharSequence?.firstCharOrZero, as the notification list reads it. */
fun firstCharOrZero(text: CharSequence?): Char = text.firstCharOrZero()
