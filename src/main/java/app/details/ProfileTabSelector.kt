package app.details

interface ProfileTabSelector {
    /**
     * Switches the main flow to the profile tab.
     */
    fun selectProfileTab()
}
