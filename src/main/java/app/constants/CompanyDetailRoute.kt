package app.constants

import app.company.edit.CompanyData
import app.company.edit.CompanyEditFragment
import navigation.FragmentRoute

/**
 * Route that opens CompanyEditFragment for one company and its data.
 */
class CompanyDetailRoute(
    private val companyId: Long,
    private val companyData: CompanyData,
) : FragmentRoute() {

    override fun createFragment(): CompanyEditFragment = CompanyEditFragment.newInstance(companyId, companyData)
}
