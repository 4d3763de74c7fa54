/*
 * Models a remote call's outcome as either Success with data or Failed with a SignedURLError.
 */
package com.elvalia.aifilterslib.core.datasource.remote.signedurl

sealed class SignedURLRemoteResult<out T> {
    data class Success<out T>(val data: T) : SignedURLRemoteResult<T>()
    data class Failed<T>(val error: SignedURLError) : SignedURLRemoteResult<T>()
}
