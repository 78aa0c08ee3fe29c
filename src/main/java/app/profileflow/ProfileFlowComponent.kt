package app.profileflow

import profilemodule.ProfileComponent
import profilemodule.ProfileModule

/**
 * The profile feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it. The tree holds it as profilemodule.ProfileComponent, with its module.
 */
typealias ProfileFlowComponent = ProfileComponent

typealias ProfileFlowModule = ProfileModule
