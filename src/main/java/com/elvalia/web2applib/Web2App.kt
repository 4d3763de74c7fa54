/*
 * Holds the web2applib instance initlib starts.
 */
package com.elvalia.web2applib

object Web2App {
    var instance: Web2AppImpl? = null
}
