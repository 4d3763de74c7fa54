/*
 * Captures the same list type as SelectionListTypeToken, for the bundled-asset retry in
 * loadSelectionsList.
 */
package cosplay.ai.aiavatars.steps.selectprop

import com.google.gson.reflect.TypeToken

import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal

class SelectionListTypeTokenAlt : TypeToken<ArrayList<GalbeRioSelectionLocal>>()
