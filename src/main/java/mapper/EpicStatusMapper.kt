package mapper

import app.form.model.CompletionState
import javax.inject.Inject

class EpicStatusMapper @Inject constructor() : Mapper<Any, Any> {

    fun toStatus(entity: Int):CompletionState {
        return when(entity) {
            1 -> CompletionState.TODO
            7 -> CompletionState.COMPLETED
            8 -> CompletionState.CANCELLED
            else -> CompletionState.CANCELLED
        }
    }

    /**
     * Accepts any Number, so 7L gives COMPLETED. An argument that is not a Number throws
     * ClassCastException.
     */
    override fun transform(entity: Any): Any = toStatus((entity as Number).toInt())
}
