/*
 * Empty serializable class with a fixed serial name and no fields.
 */
package cylelin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elvalia.aifilterslib.operations.eraser.usecase.prepare.model.CyleLinReadyContext")
class EraserContext(
) {
    companion object
}
