/*
 * Push: the incoming image slides in from the right and pushes the outgoing one out to the left.
 */
package cosplay.ai.videomaker.gles.transition

class PushTransition : Transition(
    "push",
    """
            vec4 transition(vec2 uv) {
                vec2 p = uv + vec2(progress, 0.0);
                return p.x < 1.0 ? getFromColor(p) : getToColor(p - vec2(1.0, 0.0));
            }
        """,
    1000
)
