/*
 * Pairs one af sub value with its media source, as returned by getAfSub.
 */
package com.elvalia.web2applib.appsflyer

data class AfSubData(val afSub: String, val mediaSource: String)
