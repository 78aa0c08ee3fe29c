package app.constants

/** The root screen the profile tab's flow container (TaskFlowFragment) opens: the profile. */
object TaskFlowRootScreen {
    val instance: ProfileRoute
        get() = ProfileRoute
}
