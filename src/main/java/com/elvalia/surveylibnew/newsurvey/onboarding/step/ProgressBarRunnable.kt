/*
 * A Runnable that sets the held progress bar's progress to 10 each time it runs.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.step

import android.widget.ProgressBar

class ProgressBarRunnable(
private val progressBar: ProgressBar
) : Runnable {
    override fun run() {
        progressBar.progress = 10
    }
}
