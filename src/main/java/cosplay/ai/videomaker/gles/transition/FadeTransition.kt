/*
 * Plain crossfade that blends the outgoing image into the incoming one linearly by progress, with
 * caller-chosen duration.
 */
package cosplay.ai.videomaker.gles.transition

class FadeTransition(duration: Long) : Transition(
    "fade",
    """
            vec4 transition(vec2 uv) {
                return mix(
                    getFromColor(uv),
                    getToColor(uv),
                    progress);
            }
        """,
    duration
)
