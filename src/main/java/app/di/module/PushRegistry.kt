/*
 * Dagger subcomponent built on TaskModule that exposes a CancelTaskInteractor and injects into an
 * FCMService.
 */
package app.di.module

import app.task2.CancelTaskInteractor
import aldalia.com.aldalia.domain.services.FCMService
import dagger.Subcomponent

@Subcomponent(modules = [TaskModule::class])
interface PushRegistry {
    val handler: CancelTaskInteractor
    fun registerService(service: FCMService)
}
