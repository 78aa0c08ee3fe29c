/*
 * Fixed lock blocks: window orders their start, and delay is the lock length in milliseconds.
 */
package app.settings

enum class FinishBlock(val window: Int, val delay: Long) {
    FIRST_BLOCK(1, 300000L),
    SECOND_BLOCK(2, 300000L),
    THIRD_BLOCK(3, 300000L),
    FINAL_BLOCK(4, 4800000L)
}
