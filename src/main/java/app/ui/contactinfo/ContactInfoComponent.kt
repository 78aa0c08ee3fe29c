package app.ui.contactinfo

/**
 * Injects ContactInfoFragment; the component is cleared again when the fragment is destroyed.
 */
interface ContactInfoComponent {

    fun inject(fragment: ContactInfoFragment)
}
