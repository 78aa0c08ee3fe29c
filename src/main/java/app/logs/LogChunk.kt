/*
 * Holds one slice of log text and its zero-based position in the split.
 */
package app.logs

internal class LogChunk(val index: Int, val log: String)
