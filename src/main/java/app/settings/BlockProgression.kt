/*
 * Steps through the FinishBlock sequence one block per advance call and hands each step to a
 * subclass hook. Once FINAL_BLOCK is reached, that hook runs again on every later call.
 */
package app.settings

abstract class BlockProgression(
    private var state: FinishBlock
) {

    /**
     * The state moves to the next block before the hook runs, so a hook that calls advance again
     * starts the following block.
     */
    fun advance() {
        when (state) {
            FinishBlock.FIRST_BLOCK -> {
                state = FinishBlock.SECOND_BLOCK
                onFirstBlock(FinishBlock.FIRST_BLOCK)
            }

            FinishBlock.SECOND_BLOCK -> {
                state = FinishBlock.THIRD_BLOCK
                onSecondBlock(FinishBlock.SECOND_BLOCK)
            }
            FinishBlock.THIRD_BLOCK -> {
                state = FinishBlock.FINAL_BLOCK
                onThirdBlock(FinishBlock.THIRD_BLOCK)
            }
            FinishBlock.FINAL_BLOCK -> {
                onFinalBlock(FinishBlock.FINAL_BLOCK)
            }
        }
    }

    abstract fun onFirstBlock(state: FinishBlock)

    abstract fun onFinalBlock(state: FinishBlock)

    abstract fun onSecondBlock(state: FinishBlock)

    abstract fun onThirdBlock(state: FinishBlock)
}
