package app.tasks.assignee

import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.CustomToolbar
import android.widget.TextView
import app.screen.annotation.BaseListAdapter

/* The list adapter's loading state and the toolbar's title, read and written as properties by AssigneeFragment. */

val BaseListAdapter<*>.isLoading get() = isLoading()

var CustomToolbar.title: CharSequence?
    get() = findViewById<TextView>(R.id.title).text
    set(value) = setTitle(value)
