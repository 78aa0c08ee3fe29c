/*
 * Opens CompanyEditFragment, passing the company id and the CompanyData captured in the
 * constructor to its factory.
 */
package app.constants

import app.company.edit.CompanyData
import app.company.edit.CompanyEditFragment
import navigation.Screen

class CompanyDetailRoute(
    private val companyId: Long,
    private val companyData: CompanyData,
) : Screen() {

    override fun createFragment(): CompanyEditFragment = CompanyEditFragment.newInstance(companyId, companyData)
}
