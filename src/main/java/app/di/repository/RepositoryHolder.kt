/*
 * Groups the task update repository and push registrar into one injectable object.
 */
package app.di.repository

import app.push2.DevicePushRegistrar
import app.scan.TaskUpdateRepository
import javax.inject.Inject

class RepositoryHolder @Inject constructor(val taskRepository: TaskUpdateRepository, val pushRepository: DevicePushRegistrar) { }
