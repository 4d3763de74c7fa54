/*
 * Local default values by key: installed as Firebase defaults and read when a remote read fails.
 */
package com.elvalia.remoteconfiglib

class RemoteConfigDefaults {
    val values: MutableMap<String, Any> = mutableMapOf()
}
