/*
 * Task requirement levels, where REQUIRED is the only member and has level 1.
 */
package app.model

enum class TaskRequirement(var level: Long) {
    REQUIRED(1)
}
