/*
 * Reads of remote config values; each falls back to the local default when the remote read fails.
 */
package com.elvalia.remoteconfiglib

interface RemoteConfigReader {
    fun getLong(key: String): Long
    fun getString(key: String): String
    fun getLtvInUsd(): Double

    /** The LTV in USD ("ltv_in_usd"), under the name the revenue reporters use. */
    fun getDouble(): Double
    fun isTesterModeOn(): Boolean

    /** The JSON value under [jsonKey] parsed as [classType], or null when blank or unreadable. */
    fun <T> getObject(classType: Class<T>, jsonKey: String): T?
    fun <T> getJson(clazz: Class<T>, key: String): T?
}
