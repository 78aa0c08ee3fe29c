/*
 * Pairs a company name with the validation error found for it.
 */
package app.form.model

import app.network2.ErrorModel
import validation.CompanyNameError

class CompanyError(
    val companyName: String,
    val companyErrorType: CompanyNameError
) : ErrorModel()
