/*
 * Converts dp to pixels using the system display density, which is read once on first use.
 */
@file:JvmName("DimensionUtilsKt")

package com.elvalia.surveylibnew.newsurvey.util.extensions

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

val displayMetrics: DisplayMetrics by lazy { Resources.getSystem().displayMetrics }

/**
 * The result is rounded to the nearest pixel: 3 dp at density 2.75 is 8.25, so it gives 8 px.
 */
fun Int.dpToPx(): Int = (this * displayMetrics.density).roundToInt()
