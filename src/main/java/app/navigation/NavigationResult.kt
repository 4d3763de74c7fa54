/*
 * Sealed set of navigation outcomes; UploadToResult wraps a ResultNavigationData payload.
 */
package app.navigation

import cosplay.ai.aiavatars.common.data.model.navigation.ResultNavigationData

sealed class NavigationResult {
    data class UploadToResult(val data: ResultNavigationData) : NavigationResult()
}
