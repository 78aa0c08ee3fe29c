/*
 * An exception that carries an optional description, a string resource id, a code that defaults to
 * -1 and a replaceable error model, which toString prints one per line.
 */
package aldalia.com.aldalia.data.remote

import app.network2.ErrorModel

data class ServiceError(
        val description: String? = null,
        private val stringRes: Int? = null,
        private val code: Int = -1,
        var errorModel: ErrorModel? = null
) : Exception() {
        override fun toString(): String =
                "ServiceError(\ndescription=$description, \nstringRes=$stringRes, \ncode=$code, \nerrorModel=$errorModel\n)\n"

        /**
         * Division keeps the hundreds digit: 204 gives 2, so true; -1 gives 0, so false.
         */
        companion object {
                private const val SUCCESS_CODE = 200
                private const val BAD_REQUEST_CODE = 400

                // true for any 2xx response code
                fun isSuccessCode(responseCode: Int) = responseCode / 100 == 2
        }
}
