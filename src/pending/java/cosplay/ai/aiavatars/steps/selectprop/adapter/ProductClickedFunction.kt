/*
 * Click callback that passes each clicked item to the holder's productClicked.
 */
package cosplay.ai.aiavatars.steps.selectprop.adapter

class ProductClickedFunction(
    private val holder: SelectEditPersonRow.ViewHolder
) : (Any) -> Unit {

    override fun invoke(data: Any) = holder.productClicked(data)
}
