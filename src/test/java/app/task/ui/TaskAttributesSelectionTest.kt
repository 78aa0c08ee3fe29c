package app.task.ui

import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel
import app.localdata.AssetItemEntity
import app.localdata.TaskDetail2
import org.junit.Assert.assertEquals
import org.junit.Test

/** Editing a stored task: its details fill only the choices the form does not hold yet. */
class TaskAttributesSelectionTest {

    private val details = TaskDetail2().apply {
        reportForms = listOf(AssetItemEntity(1L, true, null, null, "Pump", null, null, 7, null, null, null, null))
    }

    private fun selection(asset: CreateTaskListAssetModel?) = TaskAttributesSelection().apply {
        startAtDate = "01 Jan 2020"
        this.asset = asset
    }

    @Test
    fun theFirstReportFormGivesTheAssetOnlyWhenNoneIsChosen() {
        val empty = selection(null).apply { applyTaskDetails(details) }
        val chosen = selection(CreateTaskListAssetModel(3L, "Valve")).apply { applyTaskDetails(details) }

        assertEquals(CreateTaskListAssetModel(1L, "Pump"), empty.asset) // the asset's own pk, not its client's
        assertEquals(CreateTaskListAssetModel(3L, "Valve"), chosen.asset)
    }
}
