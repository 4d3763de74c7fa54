package camera

import android.content.Context

/**
 * Holds the context in whose external pictures folder camera photos are created.
 */
class CameraFileCreator(val context: Context)
