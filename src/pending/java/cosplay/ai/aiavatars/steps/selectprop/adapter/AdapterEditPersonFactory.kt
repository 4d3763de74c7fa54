/*
 * Builds a new SelectEditPersonImageAdapter on each call and sends its item clicks to the given
 * holder's productClicked.
 */
package cosplay.ai.aiavatars.steps.selectprop.adapter

class AdapterEditPersonFactory(
    private val holder: SelectEditPersonRow.ViewHolder
) : () -> SelectEditPersonImageAdapter
{
    override fun invoke(): SelectEditPersonImageAdapter = SelectEditPersonImageAdapter(ProductClickedFunction(holder))
}
