package app.di.client

import app.view.container.ContainerFragment

/**
 * Receives the container fragment once a report result is available.
 */
interface ReportResultCallback {
    fun onResult(containerFragment: ContainerFragment)
}
