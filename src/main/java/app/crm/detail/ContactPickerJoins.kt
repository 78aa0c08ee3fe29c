package app.crm.detail

import app.screen.annotation.BasePagedAdapter

/** The adapter's loading state, read as a property by the contact list's scroll listener. */
val BasePagedAdapter<*>.isLoading get() = isLoading()
