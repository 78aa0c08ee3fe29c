package app.crm2

import javax.inject.Scope

/**
 * The life of one CrmComponent: the filter stores it provides are shared by the four lists and the
 * filter screen, so a filter applied there reaches the list that listens.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CrmScope
