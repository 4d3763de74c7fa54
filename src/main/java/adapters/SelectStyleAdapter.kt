package adapters

import app.selectstyle.adapters.SelectStyleDelegate
import app.selectstyle.adapters.SelectStylePromotionPaywallDelegate
import gender.adapter.GenderTypeHeaderAdapter
import ui.adapter.RowAdapter

/** The style step's grid: the header, the pack card, then one playing preview per style; a tapped row goes to [onItemSelected]. */
class SelectStyleAdapter(onItemSelected: (Any) -> Unit) :
    RowAdapter(onItemSelected, listOf(GenderTypeHeaderAdapter(), SelectStylePromotionPaywallDelegate(), SelectStyleDelegate()))
