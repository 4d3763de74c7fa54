package cosplay.ai.aiavatars.steps.crop

import android.view.WindowInsetsController
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** The insets the crop screen keeps clear: the system bars and a display cutout. */
internal fun WindowInsetsCompat.getSafeInsets(): Insets =
    getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

/** Dark navigation-bar icons, for a light bar. */
internal fun WindowInsetsController.setLightNavigationBars() =
    setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)

internal fun WindowInsetsController.clearLightNavigationBars() =
    setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
