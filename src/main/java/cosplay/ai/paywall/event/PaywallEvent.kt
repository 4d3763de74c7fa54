/*
 * Sends paywall analytics along two paths: view, continue and purchase events go to EventBox as
 * typed pro events, while restore, open, navigation and already-owned events go through the
 * injected UserEventData as a Bundle plus an event name. Both paths attach a user segment when one
 * is set. initSegment builds that segment once from the survey answers and keeps it in the
 * instance. proOpen with init set is the shown place that fills it, so events logged before that
 * carry no segment. Null arguments are left out of Bundles and maps, and become "unknown" in
 * pro-event fields.
 */
package cosplay.ai.paywall.event

import android.content.Context
import android.os.Bundle
import com.elvalia.surveylibnew.newsurvey.surveylib.data.SurveyLibSelectionData
import cosplay.ai.core.event.UserEventData
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.ProEvent
import app.survey.AppUsageController

class PaywallEvent(private val eventProvider: UserEventData) {

    /**
     * Stays null until initSegment finds both a gender and an interest answer. Every log method
     * adds it only when it is non-null.
     */
    private var segment: String? = null

    companion object {
        const val PROPERTY_FILTER = "filter"
        const val PAYWALL_ID = "pawId"
        const val PAYWALL_REF = "ref"
        const val PAYWALL_SOURCE = "source"
        const val PAYWALL_PRODUCT = "productId"
        const val PURCHASE_TOKEN = "token"
        const val AFF_REVENUE = "af_revenue"
        const val AFF_CURRENCY = "af_currency"
        const val USD = "USD"
        const val PAYWALL_SEGMENT = "segment"
    }

    // Builds the user segment from the survey answers; does nothing once the segment is set.
    suspend fun initSegment(context: Context){
        // A non-null segment is never rebuilt. A null one, for instance after missing answers,
        // makes every call read the survey data again.
        if (segment == null){
            // Creates the shared controller on first use with the application context, so the
            // shared instance keeps no Activity context.
            if (AppUsageController.instance == null) {
                AppUsageController.instance = AppUsageController(context.applicationContext)
            }
            // The !! relies on the instance being set just above.
            val userPreferences: SurveyLibSelectionData = AppUsageController.instance!!.dataSource.getSurveySelectionData()
            val res = userPreferences.surveySelectionData

            if (res.isNotEmpty()) {
                // Each answer is a key/value pair. Only the first pair with a matching key counts,
                // and a missing key gives null.
                val gender = res.firstOrNull { it.first == "userGender" }?.second
                val interests = res.firstOrNull { it.first == "userInterest" }?.second

                // Only the first of several "_"-joined interests is used
                val interest = interests?.split("_")?.first()
                // Interest comes first: the answers userInterest "anime_games" and userGender
                // "female" give "anime_female". If either answer is missing, the segment stays
                // null.
                segment = if(gender == null || interest == null){
                    null
                }
                else{
                    listOf(interest,gender).joinToString("_")
                }
            }
            else{
                segment = null
            }
        }
        return
    }

    /**
     * Reports a successful purchase through EventBox rather than the Bundle path. A null product,
     * token, paywall or filter becomes "unknown", while a null ref, revenue or segment is dropped
     * from eventData by present().
     */
    fun logPurchaseWithProducts(ref: String?, paywallId: String?, productId: String?, token: String?, revenue: String?, filter: String?, productList: ArrayList<String>? = null) {
        val properties = mutableMapOf<String, Any?>(
            PAYWALL_REF to ref,
            AFF_REVENUE to revenue,
            AFF_CURRENCY to USD,
            PAYWALL_SEGMENT to segment
        )
        // Each product becomes an indexed key: ["a","b"] adds product0=a and product1=b. A null
        // list adds nothing.
        productList?.forEachIndexed { index, s ->
            properties["${"product"}${index}"] = s
        }
        EventBox.sendProEvent(ProEvent.ProSuccess(productId = productId ?: "unknown",
            source = ref ?: "unknown",
            token = token ?: "unknown",
            paywallId = paywallId ?: "unknown",
            filter = filter ?: "unknown",
            testId = null, testGroup = null,
            eventData = properties.present()))
    }

    /**
     * Uses the Bundle shape shared by the restore, open, no-SKU retry, privacy, terms and back
     * events. ref is stored under both "ref" and "source", and each null argument is simply
     * omitted.
     */
    fun logRestore(ref: String?, paywallId: String?, filter: String?) {
        val bundle = Bundle()
        // ref
        if (ref != null){bundle.putString(PAYWALL_REF, ref)}
        if (ref != null){bundle.putString(PAYWALL_SOURCE, ref)}
        // paywallId
        if (paywallId != null){bundle.putString(PAYWALL_ID, paywallId)}
        // filter
        if (filter != null){bundle.putString(PROPERTY_FILTER, filter)}
        // segment
        segment?.let { value -> bundle.putString(PAYWALL_SEGMENT, value) }
        // UserEventData receives the Bundle and the event name. The Bundle keys are the companion
        // constants, so renaming one changes the logged field name in every Bundle event.
        eventProvider.logEvent(bundle, "restore")
    }

    /**
     * With init true, the segment is built before the Bundle, so even this first open event can
     * carry it. With init false, the current segment is used, which may be null.
     */
    suspend fun proOpen(context: Context,init: Boolean, ref: String?, paywallId: String?, filter: String?) {
        if (init){
            initSegment(context)
        }
        val bundle = Bundle()
        // ref
        if (ref != null){bundle.putString(PAYWALL_REF, ref)}
        if (ref != null){bundle.putString(PAYWALL_SOURCE, ref)}
        // paywallId
        if (paywallId != null){bundle.putString(PAYWALL_ID, paywallId)}
        // filter
        if (filter != null){bundle.putString(PROPERTY_FILTER, filter)}
        // segment
        segment?.let { value -> bundle.putString(PAYWALL_SEGMENT, value) }
        eventProvider.logEvent(bundle, "proOpen")
    }

    fun logProNoSkuRetry(ref: String?, paywallId: String?, filter: String?) {
        val bundle = Bundle()
        // ref
        if (ref != null){bundle.putString(PAYWALL_REF, ref)}
        if (ref != null){bundle.putString(PAYWALL_SOURCE, ref)}
        // paywallId
        if (paywallId != null){bundle.putString(PAYWALL_ID, paywallId)}
        // filter
        if (filter != null){bundle.putString(PROPERTY_FILTER, filter)}
        // segment
        segment?.let { value -> bundle.putString(PAYWALL_SEGMENT, value) }
        eventProvider.logEvent(bundle, "proNoSkuRetry")
    }

    fun logProPrivacy(ref: String?, paywallId: String?, filter: String?) {
        val bundle = Bundle()
        // ref
        if (ref != null){bundle.putString(PAYWALL_REF, ref)}
        if (ref != null){bundle.putString(PAYWALL_SOURCE, ref)}
        // paywallId
        if (paywallId != null){bundle.putString(PAYWALL_ID, paywallId)}
        // filter
        if (filter != null){bundle.putString(PROPERTY_FILTER, filter)}
        // segment
        segment?.let { value -> bundle.putString(PAYWALL_SEGMENT, value) }
        eventProvider.logEvent(bundle, "proPrivacy")
    }

    fun logProTerm(ref: String?, paywallId: String?, filter: String?) {
        val bundle = Bundle()
        // ref
        if (ref != null){bundle.putString(PAYWALL_REF, ref)}
        if (ref != null){bundle.putString(PAYWALL_SOURCE, ref)}
        // paywallId
        if (paywallId != null){bundle.putString(PAYWALL_ID, paywallId)}
        // filter
        if (filter != null){bundle.putString(PROPERTY_FILTER, filter)}
        // segment
        segment?.let { value -> bundle.putString(PAYWALL_SEGMENT, value) }
        eventProvider.logEvent(bundle, "proTerm")
    }

    fun logProBack(ref: String?, paywallId: String?, filter: String?) {
        val bundle = Bundle()
        // ref
        if (ref != null){bundle.putString(PAYWALL_REF, ref)}
        if (ref != null){bundle.putString(PAYWALL_SOURCE, ref)}
        // paywallId
        if (paywallId != null){bundle.putString(PAYWALL_ID, paywallId)}
        // filter
        if (filter != null){bundle.putString(PROPERTY_FILTER, filter)}
        // segment
        segment?.let { value -> bundle.putString(PAYWALL_SEGMENT, value) }
        eventProvider.logEvent(bundle, "proBack")
    }

    /**
     * Adds product, token and revenue to the common shape. Currency is USD on every call, even
     * when revenue is null.
     */
    fun logItemAlreadyOwned(ref: String?, paywallId: String?, productId: String?,token:String?, revenue: String?, filter: String?) {
        val bundle = Bundle()
        // ref
        if (ref != null){bundle.putString(PAYWALL_REF, ref)}
        if (ref != null){bundle.putString(PAYWALL_SOURCE, ref)}
        // paywallId
        if (paywallId != null){bundle.putString(PAYWALL_ID, paywallId)}
        // product
        if (productId != null){bundle.putString(PAYWALL_PRODUCT, productId)}
        // token
        if (token != null){bundle.putString(PURCHASE_TOKEN, token)}
        // aff currency
        bundle.putString(AFF_CURRENCY, USD)
        // revenue
        if (revenue != null){bundle.putString(AFF_REVENUE, revenue)}
        // filter
        if (filter != null){bundle.putString(PROPERTY_FILTER, filter)}
        // segment
        segment?.let { value -> bundle.putString(PAYWALL_SEGMENT, value) }
        eventProvider.logEvent(bundle, "itemIsAlreadyOwned")
    }

    // Log when pro appears
    fun logRefEvent(ref: String?, paywallId: String?, filter: String?) {
        // Sends ProView. ref fills both the source field and the ref entry of eventData, and the
        // segment is added only once it is set.
        EventBox.sendProEvent(ProEvent.ProView(source = ref ?:"unknown",
            paywallId = paywallId ?: "unknown",
            filter = filter ?: "unknown",
            testId = null, testGroup = null,
            eventData = mapOf(PAYWALL_REF to ref, PAYWALL_SEGMENT to segment).present()))
    }

    fun logEventWithSegment(source: String?, paywallId: String?, productId: String?, filter: String?){
        // The source argument also fills the ref entry in eventData, matching how the Bundle
        // events store ref under two keys.
        EventBox.sendProEvent(ProEvent.ProContinue(source = source ?:"unknown" ,
            paywallId = paywallId ?: "unknown" ,
            filter = filter ?: "unknown",
            testId = null, testGroup = null,
            eventData = mapOf(PAYWALL_REF to source,PAYWALL_SEGMENT to segment).present(),
            productId = productId ?: "unknown"))

    }

    // Pro events carry no null values: a missing ref or segment is left out.
    private fun Map<String, Any?>.present(): Map<String, Any> =
        buildMap { this@present.forEach { (key, value) -> if (value != null) put(key, value) } }
}
