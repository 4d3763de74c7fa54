/*
 * Captures the generic type ArrayList<GalbeRioSelectionLocal> so Gson can parse a JSON array into
 * that list.
 */
package cosplay.ai.aiavatars.steps.selectprop

import com.google.gson.reflect.TypeToken

import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal

class SelectionListTypeToken : TypeToken<ArrayList<GalbeRioSelectionLocal>>()
