package clientinfo

import app.company.edit.CompanyData

/** The company card's data, handed to the company editor: the editor's CompanyData. */
typealias ClientInfoItem = CompanyData
