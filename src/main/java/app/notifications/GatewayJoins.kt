package app.notifications

import app.api.NotificationApi
import app.di.repository.ApiCallHandler

/** The service for the given domain, as NotificationsRepository asks the gateway for it. */
internal inline fun <reified S> ApiCallHandler.getOmegaGatewayRepository(baseUrl: String): S =
    serviceGenerator.createService(S::class.java, baseUrl)

/** getUnreadCount() read as a property. */
internal val NotificationApi.unreadCount get() = getUnreadCount()
