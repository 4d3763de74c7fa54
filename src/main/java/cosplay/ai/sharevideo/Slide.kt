package cosplay.ai.sharevideo

import cosplay.ai.videomaker.gles.transition.Transition

/**
 * A slide of the slideshow as the screen lists it: an image, the transition out of it and how
 * long it shows, in milliseconds.
 */
data class Slide(
    val image: ImageSource,
    var transition: Transition,
    var duration: Long,
)

data class ImageSource(val path: String)
