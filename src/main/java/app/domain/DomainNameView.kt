/*
 * The view contract, which adds a field-level company name error to the callbacks TaskView
 * provides.
 */
package app.domain

import app.access.TaskView
import validation.CompanyNameError

interface DomainNameView : TaskView {
    fun showDomainNameError(error: CompanyNameError)
}
