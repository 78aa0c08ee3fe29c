/*
 * Lists what a presenter can ask the asset editing screen to do: show loading, refresh, empty and
 * error states, show a name, date, time, period or result item, and display, update or lock an
 * AssetData.
 */
package app.asset

import app.access.TaskView
import app.ui.main.ResultType

interface EditAssetView: TaskView {

    fun setLoading5(loading: Boolean)

    fun showRefreshing(inProgress: Boolean)

    fun showEmptyState(show: Boolean)

    fun showError3(error: String)

    fun showName(name: String)

    fun showDate(year: Int, month: Int, dayOfMonth: Int)

    fun showTime(hourOfDay: Int, minute: Int, second: Int)

    fun showPeriod(years: Int, months: Int, days: Int)

    fun showItem(item: ResultType)

    fun updateAsset(data: AssetData)

    fun setEditable(editable: Boolean)

    fun showAsset(data: AssetData)

}
