/*
 * Three-state outcome tag for a save, with one boolean check per state.
 */
package cosplay.ai.share

enum class Status {
    SUCCESS, ERROR, LOADING;

    fun isError(): Boolean {
        return this == ERROR
    }

    fun isLoading(): Boolean {
        return this == LOADING
    }

    fun isSuccess(): Boolean {
        return this == SUCCESS
    }
}
