/*
 * Wraps a Context in a class with no behaviour of its own.
 */
package com.elvalia.initlib.initializers.optional.eventbox

import android.content.Context

class LtvInfo(val context: Context)
