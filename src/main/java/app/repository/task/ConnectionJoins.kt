package app.repository.task

import app.reportdata.Connection

/** The link's form field id under the name TaskRepositoryImpl reads. */
internal val Connection.formFieldId: Long get() = reportFormFieldId
