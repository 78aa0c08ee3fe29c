package app.di.repository

import app.push2.DevicePushRegistrar
import app.scan.TaskUpdateRepository

class RepositoryHolder(val taskRepository: TaskUpdateRepository, val pushRepository: DevicePushRegistrar) { }
