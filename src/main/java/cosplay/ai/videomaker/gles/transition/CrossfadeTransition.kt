/*
 * Crossfade: the outgoing image dissolves into the incoming one by progress.
 */
package cosplay.ai.videomaker.gles.transition

class CrossfadeTransition : Transition("crossfade", MIX_SOURCE, 1000)

/**
 * The plain linear blend of the two images that the preset transitions draw with.
 */
internal const val MIX_SOURCE = """
            vec4 transition(vec2 uv) {
                return mix(getFromColor(uv), getToColor(uv), progress);
            }
        """
