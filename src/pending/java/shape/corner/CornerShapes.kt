/*
 * Holds a shared default corner whose size is 50 percent of the shape's shorter side.
 */
package shape.corner

object CornerShapes {

    val defaultCorner = RoundedCornerShape(PercentCornerSize(50f))
}
