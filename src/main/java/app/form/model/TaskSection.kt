/*
 * Groups selectable values under a caption, with an isWatch flag.
 */
package app.form.model

class TaskSection(
    val isWatch: Boolean,
    val caption: String,
    val dataList: List<SelectableValue>
)
