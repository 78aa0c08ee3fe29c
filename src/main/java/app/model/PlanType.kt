/*
 * Plan kinds, each with a numeric code: DEFAULT is 1 and SALES is 2.
 */
package app.model

enum class PlanType(var code: Int) {
    DEFAULT(1),
    SALES(2);
}
