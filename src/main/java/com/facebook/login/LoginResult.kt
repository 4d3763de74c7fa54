/*
 * Holds the outcome of one login: the access token, an optional authentication token, and the sets
 * of permissions granted and declined.
 */
package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

data class LoginResult(
    /**
     * Returns the AccessToken for the logged in user.
     */
    val accessToken: AccessToken,
    /**
     * Returns the AuthenticationToken for the logged in user, or null if there is none.
     */
    val authenticationToken: AuthenticationToken? = null,
    /**
     * Returns the set of permissions that the user granted to the application.
     */
    val recentlyGrantedPermissions: Set<String>,
    /**
     * Returns the set of permissions that the user declined the application.
     */
    val recentlyDeniedPermissions: Set<String>,
) {
    /**
     * This three-argument form passes null for the authentication token, so Java callers, who do
     * not see Kotlin default values, get a shorter constructor.
     */
    constructor(
        accessToken: AccessToken,
        recentlyGrantedPermissions: Set<String>,
        recentlyDeniedPermissions: Set<String>,
    ) : this(accessToken, null, recentlyGrantedPermissions, recentlyDeniedPermissions)
}
