/*
 * Holds mutable start, last and paused time values, each starting at zero.
 */
package app.core

class TimeTracker {
    var startTime = 0L
    var lastTime = 0L
    var pausedTime = 0L
}
