/*
 * Exception whose message always says analytics is not initialized.
 */
package aldalia.com.aldalia.utils.analytics

class AnalyticsInitializationException : Exception("Analytics is not initialized.")
