/*
 * Sends asset edits through the CRM data source, looks up one company for a set of locations, and
 * converts between Date and yyyy-MM-dd text. Both remote calls subscribe on the IO scheduler and
 * deliver on the Android main thread, so callers can touch views in their callbacks. A single
 * shared date format backs both parseDate and formatDate, so text produced by one is accepted by
 * the other.
 */
package crm2

import app.asset.AssetData
import qf.CrmDataSource
import app.tasks.UserDataSource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import io.reactivex.Maybe
import io.reactivex.Single
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.ResultsCompanyResponse
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmResponse
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateAsset
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AssetCrmService(
    private val crmRepository: CrmDataSource,
    private val usersDataSource: UserDataSource
) {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Copies the count and page links unchanged and turns each company into a CrmItem. The item's
     * id is the pk as text, and a missing name becomes an empty string.
     */
    private fun mapCompanyPage(
        paging: PagingResult<List<ResultsCompanyResponse>>
    ): PagingResult<List<CrmItem>> =
        PagingResult(
            paging.count,
            paging.next,
            paging.previous,
            paging.result.map { response -> CrmItem(response.pk.toString(), response.name ?: "", response.main_location) }
        )

    /**
     * Each picked reference is sent as its numeric id. The id text goes through toIntOrNull, so a
     * missing reference or a non-numeric id is sent as null. Owners become a list of user ids.
     */
    private fun toUpdateAsset(assetData: AssetData): UpdateAsset {
        return UpdateAsset(
            name = assetData.name,
            description = assetData.description,
            location = assetData.location?.id?.toIntOrNull(),
            status = assetData.status?.id?.toIntOrNull(),
            internalAddress = assetData.internalAddress,
            type = assetData.type?.id?.toIntOrNull(),
            model = assetData.model?.id?.toIntOrNull(),
            productionDate = assetData.productionDate,
            installationDate = assetData.installationDate,
            warrantyEndDate = assetData.warrantyEndDate,
            serialNumber = assetData.serialNumber,
            contract = assetData.contract,
            inventoryNumber = assetData.inventoryNumber,
            owners = assetData.owners?.map { user -> user.id }
        )
    }

    fun updateAsset(id: Long, assetData: AssetData): Single<CrmResponse> {
        return crmRepository.updateAsset(id, toUpdateAsset(assetData))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Null or empty text gives the current moment instead of failing. Any other text must start
     * with the yyyy-MM-dd pattern, or SimpleDateFormat.parse throws.
     */
    fun parseDate(date: String?): Date {
        return if (date.isNullOrEmpty()) {
            Date()
        } else {
            dateFormat.parse(date) ?: Date()
        }
    }

    /**
     * Location ids must be numeric text, because toInt throws on anything else.
     */
    fun getCompanies(location: List<CrmItem>): Maybe<CrmItem> {
        return crmRepository.getCompanies(
            page = 1,
            itemsPerPage = 1,
            sort = "",
            locations = location.map { it.id.toInt() }
        ).map { mapCompanyPage(it) }
            .map {
                // Only one item per page is requested, so this is the first matching company. If
                // the page is empty, first() throws and the Maybe ends with an error.
                it.result.first()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Month is zero-based as in Calendar, so 0 means January. The time of day stays at the current
     * time, because only the date fields are set.
     */
    fun createDate(year: Int, month: Int, day: Int): Date {
        return Calendar.getInstance().also {
            it.set(Calendar.YEAR, year)
            it.set(Calendar.MONTH, month)
            it.set(Calendar.DATE, day)
        }.time
    }

    fun formatDate(date: Date): String {
        return dateFormat.format(date)
    }

    fun isLoggedIn(): Boolean {
        return usersDataSource.isUserActive()
    }
}
