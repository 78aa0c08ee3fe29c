/*
 * Turns a full sync response into one local database snapshot, handing each collection to its own
 * mapper. Before mapping, asset rows are given their location ids from the locations' asset lists,
 * which changes the response in place. Contact-to-location join rows are built separately from the
 * same locations. transform also rewrites one task status before mapping, while
 * transformWithTaskFlag passes a flag to the task mapper instead.
 */
package mapper

import app.localdata.ContactWithLocation
import app.localdata.LocalDatabaseSnapshot
import mapper.ReportFormMapper2 as ReportFormMapper
import mapper.LocationMapper as EventType
import mapper.AssetRemoteMapper as AssetsItemMapper
import aldalia.com.aldalia.data.model.entities.remote.SyncRemoteResponse

/**
 * The parameter names follow the aliases imported above, so locationRemoteMapper is a
 * LocationMapper, assetsItemRemoteMapper an AssetRemoteMapper and reportFormRemoteMapper a
 * ReportFormMapper2.
 */
class SyncResponseMapper(
        private val taskRemoteMapper: TaskMapper,
        private val reportFormRemoteMapper:  ReportFormMapper,
        private val reportFormGroupRemoteMapper:  ReportFormGroupMapper,
        private val reportFormFieldRemoteMapper: ReportFormFieldMapper,
        private val reportFormFieldPropertyRemoteMapper: ReportFormFieldPropertyMapper,
        private val reportFormValueRemoteMapper: ReportFormValueMapper,
        private val locationRemoteMapper: EventType,
        private val propertyRemoteMapper: PropertyMapper,
        private val assetsItemRemoteMapper: AssetsItemMapper,
        private val contactsItemRemoteMapper: ContactsItemMapper,
        private val clientsItemRemoteMapper: ClientMapper,
        private val reportFormFieldPropertyConnectionRemoteMapper: ReportFormFieldPropertyConnectionMapper
):Mapper<SyncRemoteResponse, LocalDatabaseSnapshot> {

    /**
     * Sets the location on the remote assets themselves. For each asset id listed under a
     * location, the first asset with that id gets the location's id. If an asset is listed under
     * several locations, the last one visited wins, and listed ids with no matching asset are
     * ignored.
     */
    private fun attachAssetLocations(entity: SyncRemoteResponse) {
        entity.locations?.forEach { location ->
            location.assets?.forEach { assetId ->
                entity.assets?.firstOrNull { asset -> asset.id == assetId.toInt() }?.location = location.id
            }
        }
    }

    /**
     * Flattens every location's contact list into join rows. A contact listed under two locations
     * gives two rows, and null locations give an empty list, never null.
     */
    private fun buildContactLocations(entity: SyncRemoteResponse): List<ContactWithLocation> {
        val result = mutableListOf<ContactWithLocation>()
        entity.locations?.forEach { location ->
            location.contacts?.forEach { contactPk ->
                result.add(ContactWithLocation(contactPk.toInt(), location.id))
            }
        }
        return result
    }

    override fun transform(entity: SyncRemoteResponse): LocalDatabaseSnapshot {
        // Must run before assets are mapped below, so the location values set on the remote assets
        // reach the mapped entities.
        attachAssetLocations(entity)
        // Any collection missing from the response stays null in the snapshot rather than becoming
        // empty. contactLocations is the one field that is always a list.
        return LocalDatabaseSnapshot(
                tasks = entity.tasks?.map { tk -> tk.takeIf { tk.status == 4 }?.apply {
                    status = (5) }
                        ?: tk }?.map { taskRemoteMapper.transform(it) },
                forms = entity.reportForm?.map { reportFormRemoteMapper.transform(it) },
                formGroups = entity.reportFormGroup?.map { reportFormGroupRemoteMapper.transform(it) },
                formFields = entity.reportFormField?.map { reportFormFieldRemoteMapper.transform(it) },
                manyToMany = entity.reportFormFieldPropertyConnection?.map { reportFormFieldPropertyConnectionRemoteMapper.transform(it) },
                values = entity.reportFormValue?.map { reportFormValueRemoteMapper.transform(it) },
                locations = entity.locations?.map { locationRemoteMapper.transform(it) },
                properties = entity.properties?.map { propertyRemoteMapper.transform(it) },
                assets = entity.assets?.map { assetsItemRemoteMapper.transform(it) },
                contacts = entity.contacts?.map { contactsItemRemoteMapper.transform(it) },
                clients = entity.clients?.map { clientsItemRemoteMapper.transform(it) },
                contactLocations = buildContactLocations(entity)
        )
    }

    /**
     * Same snapshot as transform, except tasks go through the task mapper's flag-aware method and
     * no status rewrite is applied.
     */
    @Suppress("LongMethod")
    fun transformWithTaskFlag(entity: SyncRemoteResponse, hasTasks: Boolean): LocalDatabaseSnapshot {
        attachAssetLocations(entity)

        return LocalDatabaseSnapshot(
                tasks = entity.tasks?.map { taskRemoteMapper.transformWithTaskFlag(it, hasTasks) },
                forms = entity.reportForm?.map { reportFormRemoteMapper.transform(it) },
                formGroups = entity.reportFormGroup?.map { reportFormGroupRemoteMapper.transform(it) },
                formFields = entity.reportFormField?.map { reportFormFieldRemoteMapper.transform(it) },
                manyToMany = entity.reportFormFieldPropertyConnection?.map { reportFormFieldPropertyConnectionRemoteMapper.transform(it) },
                values = entity.reportFormValue?.map { reportFormValueRemoteMapper.transform(it) },
                locations = entity.locations?.map { locationRemoteMapper.transform(it) },
                properties = entity.properties?.map { propertyRemoteMapper.transform(it) },
                assets = entity.assets?.map { assetsItemRemoteMapper.transform(it) },
                contacts = entity.contacts?.map { contactsItemRemoteMapper.transform(it) },
                clients = entity.clients?.map { clientsItemRemoteMapper.transform(it) },
                contactLocations = buildContactLocations(entity)
        )
    }

}
