package app.payment.invoice

import javax.inject.Scope

/**
 * One order draft per create-order component: the order, catalog and payment details screens
 * share it.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CreateOrderScope
