/*
 * Wraps a single Android Context in an immutable holder object.
 */
package com.elvalia.gallerylib.ui

import android.content.Context

internal class ContextHolder(val context: Context)
