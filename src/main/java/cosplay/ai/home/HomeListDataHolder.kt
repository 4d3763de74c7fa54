/*
 * Builds adapter rows for a home list from a feed JSON and keeps them in two lists: carouselItems
 * for the feed's feature entries and homeItems for its sections. initListHelper reads the feed
 * from remote config on the IO dispatcher, falling back to a bundled asset. It then walks features
 * and sections in feed order, drops every item whose deeplink path is named in aiAvatarStyles, and
 * turns each remaining entry into a video or image variant depending on whether it has a sample
 * video. Square-style sections call resolveOutputCounts for each item to attach image and video
 * counts taken from the paths config. Both stored lists are written only while they are still null
 * or empty, so the first non-empty build stays for the life of the holder.
 */
package cosplay.ai.home

import android.content.Context
import com.google.gson.Gson
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import cosplay.ai.aiavatars.common.data.model.remoteconfig.CosplayData
import cosplay.ai.core.base.network.Status
import cosplay.ai.core.extensions.getStringByName
import cosplay.ai.core.extensions.readAsset
import cosplay.ai.home.adapter.aiavatar.HomeBannerImageData
import cosplay.ai.home.adapter.aiavatar.HomeBannerVideoData
import cosplay.ai.home.adapter.carousel.HomeCarouselData
import cosplay.ai.home.adapter.carousel.HomeCarouselVideoData
import cosplay.ai.home.adapter.feedback.HomeFeedBackData
import cosplay.ai.home.adapter.horizontal.HomeHorizontalItemData
import cosplay.ai.home.adapter.horizontal.HomeHorizontalItemVideoData
import cosplay.ai.home.adapter.horizontal.HomeListHorizontalData
import cosplay.ai.home.adapter.quickstart.HomeQuickStartData
import cosplay.ai.home.adapter.section.Home4GridData
import cosplay.ai.home.adapter.section.Home4GridSquareData
import cosplay.ai.home.adapter.section.Home4GridVideoData
import cosplay.ai.home.adapter.section.Home4GridVideoSquareData
import cosplay.ai.home.adapter.section.HomeSectionData
import cosplay.ai.home.adapter.squarelist.HomeSquareListBackgroundData
import cosplay.ai.home.adapter.squarelist.HomeSquareListData
import cosplay.ai.home.adapter.squarelist.HomeSquareListItemData
import cosplay.ai.home.adapter.squarelist.HomeSquareListItemVideoData
import cosplay.ai.home.adapter.squarelist.TagEnum
import cosplay.ai.home.data.FeedData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remoteconfig.RemoteConfigViewModel
import resources.R as ResourcesR
import app.userprefs.UserPreferences
import java.util.ArrayList

/**
 * Holds the built rows between calls; coreSharedPref supplies the IS_JSON_TEST switch that picks
 * which remote config key the feed is read from.
 */
class HomeListDataHolder(
    val coreSharedPref: UserPreferences,
    val remoteConfigViewModel: RemoteConfigViewModel
) {
    /**
     * Null until initListHelper runs; then holds every section row in feed order, including items
     * whose deeplink usage_state is STANDARD, plus the individual grid rows placed after each
     * vertical4Grid header.
     */
    var homeItems: ArrayList<BaseAdapterData>? = null
    /**
     * Stays null when the feed has no features list; otherwise holds one carousel row per feature
     * that is not disabled by aiAvatarStyles.
     */
    var carouselItems: ArrayList<BaseAdapterData>? = null

    /**
     * Coroutine entry that reports a Status; the work runs on the Main dispatcher and its result
     * is returned unchanged unless something throws.
     */
    suspend fun initList(
        context: Context,
        isIapPurchased: Boolean,
        isSuggestionSectionActive: Boolean
    ): Status {
        return try {
            return withContext(Dispatchers.Main) {
                // The inner catch turns a failure inside loadFeatureFilters into ERROR, and the
                // outer catch covers anything thrown by withContext itself, so this method returns
                // a Status instead of throwing an Exception.
                try {
                    val status = loadFeatureFilters(
                        context,
                        isIapPurchased,
                        isSuggestionSectionActive
                    )
                    status
                } catch (e: Exception) {
                    return@withContext Status.ERROR
                }
            }
        } catch (e: Exception) {
            Status.ERROR
        }
    }

    private fun initListWork(
        context: Context,
        isIapPurchased: Boolean,
        isSuggestionSectionActive: Boolean
    ): Status {
        return try {
            return Status.ERROR
        } catch (e: Exception) {
            Status.ERROR
        }
    }

    /**
     * Writes its results into homeItems and carouselItems instead of returning them.
     * isIapPurchased is copied into every item's isUserPro, isSuggestionSectionActive feeds the
     * quick start row, and aiAvatarStyles lists deeplink paths to hide; a null list hides nothing.
     */
    suspend fun initListHelper(
        context: Context,
        isIapPurchased: Boolean,
        isSuggestionSectionActive: Boolean,
        aiAvatarStyles: List<String>?
    ) {
        // The feed comes from three sources in turn: remote config (or the asset when the remote
        // string is empty), then the bundled asset alone if the first attempt throws, then a
        // FeedData with every field null if the asset also fails.
        val feedData: FeedData = try {
            withContext(Dispatchers.IO) {

                // Remote config read with fallback to asset json
                val isJsonTest = coreSharedPref.prefs.getBoolean("IS_JSON_TEST", false)
                // When the facade has not been created, error throws IllegalStateException, which
                // the catch below turns into the asset fallback.
                val reader = RemoteConfigFacade.instance ?: error("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
                // IS_JSON_TEST defaults to false, so the normal key is feed_items_v4 and
                // test_feed_items is read only when the preference is set.
                val json = if (isJsonTest) reader.getString("test_feed_items") else reader.getString("feed_items_v4")
                // An empty remote value means the key has no content, so the bundled
                // feed_items_new.json is parsed instead.
                val content = if (json.isNotEmpty()) json else context.readAsset("feed_items_new.json")
                // If Gson returns null for the content, the !! after withContext throws, and that
                // also lands in the catch below.
                Gson().fromJson(content, FeedData::class.java)
            }!!
        } catch (e: Exception) {
            try {
                // Fall back to the bundled feed
                withContext(Dispatchers.IO) {
                    Gson().fromJson(context.readAsset("feed_items_new.json"), FeedData::class.java)
                }
            } catch (e: Exception) {
                // With features and sections both null, carouselItems stays untouched and
                // homeItems becomes an empty list, which a later call can still replace because
                // the final check treats empty the same as null.
                FeedData(features = null, sections = null, baseUrl = null)
            }
        }
        // The whole carousel step is skipped when the feed has no features list.
        feedData.features?.let { featuresList ->

            val filteredFeaturesList = ArrayList<BaseAdapterData>()

            for (item in featuresList) {

                // Skip if disabled
                val isAIStyleDisabled = aiAvatarStyles?.any { it == item.item?.deeplink?.path } ?: false
                // Matching is exact string equality against the deeplink path. A feature without a
                // deeplink has a null path, which never equals a listed style, so it is kept.
                if (isAIStyleDisabled) continue

                // A non-null sample_video selects the video row, which also carries the joined
                // video URL; otherwise the image row is built from the same fields without it.
                val dataFeature: BaseAdapterData =
                    if (item.item?.sample_video != null) {
                        // Localized text turns the id into a resource name by replacing dots with
                        // underscores and lowercasing; for example "Feature.AiAvatar" is looked up
                        // as "feature_aiavatar", and the feed title is used if no such string
                        // resolves.
                        HomeCarouselVideoData(
                            id = item.id,
                            imageUrl = FeedUrls.join(feedData.baseUrl, item.item?.sample),
                            text = if (item.localizationId != null) context.getStringByName(item.localizationId!!.replace(".", "_").lowercase()) ?: item.title else item.title,
                            button = context.getString(R.string.try_now),
                            deeplink = item.item?.deeplink,
                            videoUrl = FeedUrls.join(feedData.baseUrl, item.item?.sample_video),
                            isPro = item.item?.isPro ?: false
                        )
                    } else {
                        // Positional arguments here follow the data class's own parameter order,
                        // which differs from the named order used in the video branch above.
                        HomeCarouselData(
                            item.id,
                            FeedUrls.join(feedData.baseUrl, item.item?.sample),
                            if (item.localizationId != null) context.getStringByName(item.localizationId!!.replace(".", "_").lowercase()) ?: item.title else item.title,
                            item.item?.isPro ?: false,
                            item.item?.deeplink,
                            context.getString(R.string.try_now)
                        )
                    }

                filteredFeaturesList.add(dataFeature)

            }

            // An existing non-empty carousel is never replaced, so repeated calls keep the first
            // build.
            if (carouselItems.isNullOrEmpty()) {
                carouselItems = ArrayList(filteredFeaturesList)
                ArrayList(filteredFeaturesList.filter {
                    it !is HomeCarouselData || it.deeplink?.usage_state != "STANDARD"
                })
            }
        }

        // tempList collects every row, while filteredList collects only rows whose deeplink
        // usage_state is not STANDARD.
        val tempList = ArrayList<BaseAdapterData>()
        val filteredList = ArrayList<BaseAdapterData>()

        // Sections keep feed order, and a section whose type matches none of the branches below
        // adds no rows.
        feedData.sections?.forEach { section ->
            if (section.type == "feedback") {
                // The feedback card uses only the first item's sample as its image. If there are
                // no items, null is passed to FeedUrls.join.
                val sectionData = HomeFeedBackData(
                    id = section.id,
                    title = context.getString(R.string.new_effect_coming),
                    subtitle = context.getString(R.string.suggest_us_subtitle),
                    buttonText = context.getString(R.string.share_with_us),
                    url = FeedUrls.join(feedData.baseUrl, section.items?.getOrNull(0)?.sample),
                )
                // The feedback row has no deeplink to test, so it goes into both lists
                // unconditionally.
                tempList.add(sectionData)
                filteredList.add(sectionData)
            } else if (section.type == "quickStart") {

                // The quick start row is dropped only when aiAvatarStyles contains "fluxVideo"; a
                // null list makes the comparison null != true, which is true, so the row is shown.
                if (aiAvatarStyles?.any { it == "fluxVideo" } != true) {
                    // Only the first item matters here: its deeplink and isPro are used, and both
                    // become null and false when the section has no items.
                    val sectionData = HomeQuickStartData(
                        id = section.id,
                        title = context.getString(R.string.let_your_photos_come_to_life),
                        deeplink = section.items?.getOrNull(0)?.deeplink,
                        isPro = section.items?.getOrNull(0)?.isPro ?: false,
                        fluxVideoHasToken = isSuggestionSectionActive
                    )

                    tempList.add(sectionData)
                    filteredList.add(sectionData)
                }

            } else if (section.type == "horizontal") {
                // Title lookup order: the localized string from localizationId, then the
                // trending_now resource for the section id "trending1", then the raw feed title.
                // The same items are mapped twice, into list for horizontal rows and into items
                // for grid rows.
                val sectionData = HomeListHorizontalData(
                    id = section.id,
                    title = section.localizationId?.let { context.getStringByName(it.replace(".", "_").lowercase()) }
                        ?: if (section.id == "trending1") context.getString(ResourcesR.string.trending_now) else section.title,
                    type = section.type,
                    category = section.title,
                    list = section.items?.let { items ->
                        ArrayList(items.mapNotNull {

                            // Skip if disabled
                            val isAIStyleDisabled = aiAvatarStyles?.any { style -> style == it.deeplink?.path } ?: false
                            // mapNotNull drops disabled items, so list can be shorter than
                            // section.items.
                            if (isAIStyleDisabled) null else {
                                if (it.sample_video != null) {
                                    HomeHorizontalItemVideoData(
                                        deeplink = it.deeplink,
                                        isUserPro = isIapPurchased,
                                        id = it.id,
                                        imageUrl = FeedUrls.join(feedData.baseUrl, it.sample),
                                        videoUrl = FeedUrls.join(feedData.baseUrl, it.sample_video),
                                        text = it.name,
                                        section = section.id,
                                        isNew = it.isNew ?: false,
                                        isPro = it.isPro ?: false
                                    )
                                } else {
                                    HomeHorizontalItemData(
                                        id = it.id,
                                        url = FeedUrls.join(feedData.baseUrl, it.sample),
                                        text = it.name,
                                        isPro = it.isPro ?: false,
                                        deeplink = it.deeplink,
                                        isUserPro = isIapPurchased,
                                        section = section.id,
                                        isNew = it.isNew ?: false
                                    )
                                }
                            }
                        })
                    },
                    items = section.items?.let { items ->
                        ArrayList(items.mapIndexedNotNull { index, it ->

                            // Skip if disabled
                            val isAIStyleDisabled = aiAvatarStyles?.any { style -> style == it.deeplink?.path } ?: false
                            // The index is the item's position in section.items before disabled
                            // items are dropped, so count can skip numbers; for example, with item
                            // 0 disabled, the first grid row gets count 1.
                            if (isAIStyleDisabled) null else {
                                if (it.sample_video != null) {
                                    Home4GridVideoData(
                                        id = it.id,
                                        imageUrl = FeedUrls.join(feedData.baseUrl, it.sample),
                                        videoUrl = FeedUrls.join(feedData.baseUrl, it.sample_video),
                                        text = it.name,
                                        deeplink = it.deeplink,
                                        section = section.id,
                                        count = index,
                                        isNew = it.isNew ?: false,
                                        isUserPro = isIapPurchased,
                                        isPro = it.isPro ?: false
                                    )
                                } else {
                                    // totalCount counts all of section.items, including disabled
                                    // ones; for example, five items with one disabled give four
                                    // rows that each report totalCount 5.
                                    Home4GridData(
                                        id = it.id,
                                        url = FeedUrls.join(feedData.baseUrl, it.sample),
                                        text = it.name,
                                        isPro = it.isPro ?: false,
                                        deeplink = it.deeplink,
                                        isUserPro = isIapPurchased,
                                        count = index,
                                        section = section.id,
                                        isNew = it.isNew ?: false,
                                        isBlurry = false,
                                        totalCount = section.items?.size ?: 0
                                    )
                                }
                            }
                        })
                    }
                )
                // The full section, STANDARD items included, always goes into tempList.
                tempList.add(sectionData)

                // Elements that do not cast to HomeHorizontalItemData pass this filter, and cast
                // elements pass unless their deeplink usage_state is STANDARD.
                sectionData.list.orEmpty().filter {
                    ((it as? HomeHorizontalItemData)?.deeplink?.usage_state != "STANDARD")
                }.let {
                    if (it.isNotEmpty()) {
                        // The filtered copy swaps only list; items keeps every non-disabled grid
                        // row, and the section is left out of filteredList when no list element
                        // survives.
                        filteredList.add(
                            sectionData.copy(list = ArrayList(it), items = sectionData.items)
                        )
                    }
                }

            } else if (section.type == "horizontalSquareBg") {
                // Like the horizontal section, but it also has a subtitle with the same fallback
                // chain from subLocalizationId, and background and icon images joined to the
                // feed's baseUrl.
                val sectionData = HomeSquareListBackgroundData(
                    id = section.id,
                    title = section.localizationId?.let { context.getStringByName(it.replace(".", "_").lowercase()) }
                        ?: if (section.id == "trending1") context.getString(ResourcesR.string.trending_now) else section.title,
                    subTitle = section.subLocalizationId?.let { context.getStringByName(it.replace(".", "_").lowercase()) }
                        ?: if (section.id == "trending1") context.getString(ResourcesR.string.trending_now) else section.subTitle,
                    type = section.type,
                    backgroundImage = FeedUrls.join(feedData.baseUrl, section.background),
                    icon = FeedUrls.join(feedData.baseUrl, section.icon),
                    category = section.title,
                    list = section.items?.let { items ->
                        ArrayList(items.mapNotNull {

                            val isAIStyleDisabled = aiAvatarStyles?.any { style -> style == it.deeplink?.path } ?: false
                            if (isAIStyleDisabled) null else {
                                // Each call reads and parses the whole paths config again, and
                                // each item here is resolved twice (once for list, once for
                                // items), so the work grows with the number of items.
                                val outputCounts = resolveOutputCounts(
                                    context,
                                    it.deeplink?.path,
                                    it.deeplink?.collection
                                )
                                // The item's badge string is mapped to a TagEnum and passed to
                                // both the image and video row types.
                                val tagEnum = TagEnum.fromTag(it.badge)
                                if (it.sample_video != null) {
                                    HomeSquareListItemVideoData(
                                        deeplink = it.deeplink,
                                        tagEnum = tagEnum,
                                        isUserPro = isIapPurchased,
                                        id = it.id,
                                        imageUrl = FeedUrls.join(feedData.baseUrl, it.sample),
                                        videoUrl = FeedUrls.join(feedData.baseUrl, it.sample_video),
                                        text = it.name,
                                        section = section.id,
                                        imageCount = outputCounts.first,
                                        videoCount = outputCounts.second,
                                        isNew = it.isNew ?: false,
                                        isPro = it.isPro ?: false
                                    )
                                } else {
                                    HomeSquareListItemData(
                                        deeplink = it.deeplink,
                                        tagEnum = tagEnum,
                                        isUserPro = isIapPurchased,
                                        id = it.id,
                                        url = FeedUrls.join(feedData.baseUrl, it.sample),
                                        text = it.name,
                                        section = section.id,
                                        imageCount = outputCounts.first,
                                        videoCount = outputCounts.second,
                                        isPro = it.isPro ?: false,
                                        isNew = it.isNew ?: false
                                    )
                                }
                            }

                        })
                    },
                    items = section.items?.let { items ->
                        ArrayList(items.mapIndexedNotNull { index, it ->

                            val isAIStyleDisabled = aiAvatarStyles?.any { style -> style == it.deeplink?.path } ?: false
                            if (isAIStyleDisabled) null else {
                                val outputCounts = resolveOutputCounts(
                                    context,
                                    it.deeplink?.path,
                                    it.deeplink?.collection
                                )
                                val tagEnum = TagEnum.fromTag(it.badge)
                                if (it.sample_video != null) {
                                    Home4GridVideoSquareData(
                                        id = it.id,
                                        imageUrl = FeedUrls.join(feedData.baseUrl, it.sample),
                                        videoUrl = FeedUrls.join(feedData.baseUrl, it.sample_video),
                                        text = it.name,
                                        deeplink = it.deeplink,
                                        section = section.id,
                                        count = index,
                                        isNew = it.isNew ?: false,
                                        isUserPro = isIapPurchased,
                                        isPro = it.isPro ?: false,
                                        imageCount = outputCounts.first,
                                        videoCount = outputCounts.second,
                                        tagEnum = tagEnum
                                    )
                                } else {
                                    Home4GridSquareData(
                                        id = it.id,
                                        url = FeedUrls.join(feedData.baseUrl, it.sample),
                                        text = it.name,
                                        isPro = it.isPro ?: false,
                                        deeplink = it.deeplink,
                                        isUserPro = isIapPurchased,
                                        count = index,
                                        section = section.id,
                                        isNew = it.isNew ?: false,
                                        totalCount = section.items?.size ?: 0,
                                        imageCount = outputCounts.first,
                                        videoCount = outputCounts.second,
                                        tagEnum = tagEnum
                                    )
                                }
                            }

                        })
                    }
                )
                // The section goes into tempList as built, with no usage_state filtering.
                tempList.add(sectionData)

                // The cast test is against HomeHorizontalItemData, so only list elements of that
                // type can be removed for being STANDARD.
                sectionData.list.orEmpty().filter {
                    // Only include non-standard items in the filtered list
                    ((it as? HomeHorizontalItemData)?.deeplink?.usage_state != "STANDARD")
                }.let {
                    if (it.isNotEmpty()) {
                        // copyWithLists replaces list with the filtered elements and keeps items
                        // as built.
                        filteredList.add(
                            HomeSquareListBackgroundData.copyWithLists(data = sectionData, newList = ArrayList(it), newItems = sectionData.items)
                        )
                    }
                }

            } else if (section.type == "horizontalSquare") {
                // Same item mapping as the background variant above, without subtitle, background
                // or icon.
                val sectionData = HomeSquareListData(
                    id = section.id,
                    title = section.localizationId?.let { context.getStringByName(it.replace(".", "_").lowercase()) }
                        ?: if (section.id == "trending1") context.getString(ResourcesR.string.trending_now) else section.title,
                    type = section.type,
                    category = section.title,
                    list = section.items?.let { items ->
                        ArrayList(items.mapNotNull {

                            // skip if need to disable ai-style on frontend
                            val isAIStyleDisabled = aiAvatarStyles?.any { style -> style == it.deeplink?.path } ?: false

                            if (isAIStyleDisabled) null else {
                                // Counts are strings or null, the first for images and the second
                                // for videos, as returned by resolveOutputCounts.
                                val outputCounts = resolveOutputCounts(
                                    context,
                                    it.deeplink?.path,
                                    it.deeplink?.collection
                                )
                                val tagEnum = TagEnum.fromTag(it.badge)
                                if (it.sample_video != null) {
                                    HomeSquareListItemVideoData(
                                        deeplink = it.deeplink,
                                        tagEnum = tagEnum,
                                        isUserPro = isIapPurchased,
                                        id = it.id,
                                        imageUrl = FeedUrls.join(feedData.baseUrl, it.sample),
                                        videoUrl = FeedUrls.join(feedData.baseUrl, it.sample_video),
                                        text = it.name,
                                        section = section.id,
                                        imageCount = outputCounts.first,
                                        videoCount = outputCounts.second,
                                        isNew = it.isNew ?: false,
                                        isPro = it.isPro ?: false
                                    )
                                } else {
                                    HomeSquareListItemData(
                                        deeplink = it.deeplink,
                                        tagEnum = tagEnum,
                                        isUserPro = isIapPurchased,
                                        id = it.id,
                                        url = FeedUrls.join(feedData.baseUrl, it.sample),
                                        text = it.name,
                                        section = section.id,
                                        imageCount = outputCounts.first,
                                        videoCount = outputCounts.second,
                                        isPro = it.isPro ?: false,
                                        isNew = it.isNew ?: false
                                    )
                                }
                            }

                        })
                    },
                    items = section.items?.let { items ->
                        ArrayList(items.mapIndexedNotNull { index, it ->

                            // skip if need to disable ai-style on frontend
                            val isAIStyleDisabled = aiAvatarStyles?.any { style -> style == it.deeplink?.path } ?: false

                            if (isAIStyleDisabled) null else {
                                val outputCounts = resolveOutputCounts(
                                    context,
                                    it.deeplink?.path,
                                    it.deeplink?.collection
                                )
                                val tagEnum = TagEnum.fromTag(it.badge)
                                if (it.sample_video != null) {
                                    Home4GridVideoSquareData(
                                        id = it.id,
                                        imageUrl = FeedUrls.join(feedData.baseUrl, it.sample),
                                        videoUrl = FeedUrls.join(feedData.baseUrl, it.sample_video),
                                        text = it.name,
                                        deeplink = it.deeplink,
                                        section = section.id,
                                        count = index,
                                        isNew = it.isNew ?: false,
                                        isUserPro = isIapPurchased,
                                        isPro = it.isPro ?: false,
                                        imageCount = outputCounts.first,
                                        videoCount = outputCounts.second,
                                        tagEnum = tagEnum
                                    )
                                } else {
                                    Home4GridSquareData(
                                        id = it.id,
                                        url = FeedUrls.join(feedData.baseUrl, it.sample),
                                        text = it.name,
                                        isPro = it.isPro ?: false,
                                        deeplink = it.deeplink,
                                        isUserPro = isIapPurchased,
                                        count = index,
                                        section = section.id,
                                        isNew = it.isNew ?: false,
                                        totalCount = section.items?.size ?: 0,
                                        imageCount = outputCounts.first,
                                        videoCount = outputCounts.second,
                                        tagEnum = tagEnum
                                    )
                                }
                            }

                        })
                    }
                )
                tempList.add(sectionData)

                // Same STANDARD filter as the other square section; elements that do not cast to
                // HomeHorizontalItemData are kept.
                sectionData.list.orEmpty().filter {
                    ((it as? HomeHorizontalItemData)?.deeplink?.usage_state != "STANDARD")
                }.let {
                    if (it.isNotEmpty()) {
                        // The section is added to filteredList only when at least one list element
                        // survives the filter.
                        filteredList.add(
                            HomeSquareListData.copyWith(data = sectionData, list = ArrayList(it), items = sectionData.items)
                        )
                    }
                }

            } else if (section.type == "vertical4Grid") {

                // Build home section data
                val sectionData = HomeSectionData(
                    id = section.id,
                    category = section.title,
                    type = section.type,
                    title = if (section.localizationId != null) {
                        // Unlike the horizontal sections, there is no special case for
                        // "trending1": a failed lookup falls straight back to the feed title.
                        context.getStringByName(section.localizationId!!.replace(".", "_").lowercase()) ?: section.title
                    } else {
                        section.title
                    },
                    items = section.items?.let { items ->
                        ArrayList(items.mapIndexedNotNull { index, it ->

                            // skip if need to disable ai-style on frontend
                            val isAIStyleDisabled = aiAvatarStyles?.any { style -> style == it.deeplink?.path } ?: false

                            if (isAIStyleDisabled) null else {
                                if (it.sample_video != null) {
                                    Home4GridVideoData(
                                        id = it.id,
                                        imageUrl = FeedUrls.join(feedData.baseUrl, it.sample),
                                        videoUrl = FeedUrls.join(feedData.baseUrl, it.sample_video),
                                        text = it.name,
                                        deeplink = it.deeplink,
                                        section = section.id,
                                        count = index,
                                        isNew = it.isNew ?: false,
                                        isUserPro = isIapPurchased,
                                        isPro = it.isPro ?: false
                                    )
                                } else {
                                    Home4GridData(
                                        id = it.id,
                                        url = FeedUrls.join(feedData.baseUrl, it.sample),
                                        text = it.name,
                                        isPro = it.isPro ?: false,
                                        deeplink = it.deeplink,
                                        isUserPro = isIapPurchased,
                                        count = index,
                                        section = section.id,
                                        isNew = it.isNew ?: false,
                                        isBlurry = false,
                                        totalCount = section.items?.size ?: 0
                                    )
                                }
                            }

                        })
                    }
                )
                // The header goes in first, and the grid rows follow as separate entries in
                // tempList rather than only inside the section's items.
                tempList.add(sectionData)

                // Add up to four grid items after the section
                section.items?.let { colorItems ->

                    var count = 0
                    var i = 0
                    // count rises only when a row is added and the loop stops once it reaches 4,
                    // so at most four rows follow the header; i rises on every pass, including
                    // skipped disabled items.
                    while (i < colorItems.size && count <= 3) {
                        val item = colorItems[i]

                        // skip if need to disable ai-style on frontend
                        val isAIStyleDisabled = aiAvatarStyles?.any { style -> style == item.deeplink?.path } ?: false

                        if (isAIStyleDisabled) {
                            i++
                            continue
                        }

                        val colorData: BaseAdapterData = if (item.sample_video != null) {
                            Home4GridVideoData(
                                id = item.id,
                                imageUrl = FeedUrls.join(feedData.baseUrl, item.sample),
                                videoUrl = FeedUrls.join(feedData.baseUrl, item.sample_video),
                                text = item.name,
                                deeplink = item.deeplink,
                                section = section.id,
                                isNew = item.isNew ?: false,
                                count = i,
                                isUserPro = isIapPurchased,
                                isPro = item.isPro ?: false
                            )
                        } else {
                            // isBlurry depends on the item's original index, not on how many rows
                            // were added; for example, with index 1 disabled the rows come from
                            // indices 0, 2, 3 and 4, and index 3 (the third row shown) is the
                            // blurred one.
                            Home4GridData(
                                id = item.id,
                                url = FeedUrls.join(feedData.baseUrl, item.sample),
                                text = item.name,
                                isPro = item.isPro ?: false,
                                deeplink = item.deeplink,
                                isUserPro = isIapPurchased,
                                count = i,
                                isBlurry = i == 3,
                                section = section.id,
                                isNew = item.isNew ?: false,
                                totalCount = section.items?.size ?: 0
                            )
                        }

                        // Each grid row is added to tempList right after the header and any
                        // earlier grid rows.
                        tempList.add(colorData)
                        count++
                        i++

                    }
                }

                // Check to add section into filter list
                sectionData.items.orEmpty().filter {
                    // Only include non-standard items in the filtered list
                    val data4Grid = it as? Home4GridData

                    // Only elements that cast to Home4GridData can make the section qualify;
                    // anything else counts as not eligible.
                    if (data4Grid == null) {
                        false
                    } else {
                        if (data4Grid.deeplink?.usage_state == "STANDARD") {
                            false
                        } else {
                            val isAIStyleDisabled = aiAvatarStyles?.any { style -> style == data4Grid.deeplink?.path } ?: false
                            // A Home4GridData qualifies when its usage_state is not STANDARD and
                            // its path is not in aiAvatarStyles.
                            !isAIStyleDisabled
                        }
                    }
                }.let {
                    if (it.isNotEmpty()) {
                        // The header added here is the unfiltered section object, so its items
                        // still include STANDARD entries.
                        filteredList.add(sectionData)

                        // Add grid items into filter list
                        section.items?.let { colorItems ->
                            var count = 0
                            var i = 0
                            // Same four-row limit as the tempList loop, but filled from
                            // section.items again with its own skip rules.
                            while (i < colorItems.size && count <= 3) {
                                val item = colorItems[i]

                                // skip if need to disable ai-style on frontend
                                val isAIStyleDisabled = aiAvatarStyles?.any { style -> style == item.deeplink?.path } ?: false

                                if (isAIStyleDisabled) {
                                    i++
                                    continue
                                }

                                // Video rows are added whatever their usage_state; the STANDARD
                                // check below applies only to image rows.
                                if (item.sample_video != null) {
                                    filteredList.add(
                                        Home4GridVideoData(
                                            id = item.id,
                                            imageUrl = FeedUrls.join(feedData.baseUrl, item.sample),
                                            videoUrl = FeedUrls.join(feedData.baseUrl, item.sample_video),
                                            text = item.name,
                                            deeplink = item.deeplink,
                                            section = section.id,
                                            isNew = item.isNew ?: false,
                                            count = i,
                                            isUserPro = isIapPurchased,
                                            isPro = item.isPro ?: false
                                        )
                                    )
                                } else {

                                    // A STANDARD image item is skipped without taking one of the
                                    // four slots, so a later item can fill it.
                                    if (item.deeplink?.usage_state == "STANDARD") {
                                        i++
                                        continue
                                    }

                                    filteredList.add(
                                        Home4GridData(
                                            id = item.id,
                                            url = FeedUrls.join(feedData.baseUrl, item.sample),
                                            text = item.name,
                                            isPro = item.isPro ?: false,
                                            deeplink = item.deeplink,
                                            isUserPro = isIapPurchased,
                                            count = i,
                                            isBlurry = i == 3,
                                            section = section.id,
                                            isNew = item.isNew ?: false,
                                            totalCount = section.items?.size ?: 0
                                        )
                                    )
                                }
                                // Reached only after a row was added, so count tracks the rows
                                // placed in filteredList.
                                count++
                                i++
                            }
                        }
                    }
                }

            } else if (section.type == "wideCard") {
                // A wide card becomes one banner row built from the section's first item, while
                // its id comes from the section.
                var heroBannerData: BaseAdapterData? = null

                // The first item's sample_video chooses between the video banner and the image
                // banner.
                if (section.items?.getOrNull(0)?.sample_video != null) {
                    heroBannerData = HomeBannerVideoData(
                        id = section.id,
                        imageUrl = FeedUrls.join(feedData.baseUrl, section.items?.getOrNull(0)?.sample),
                        videoUrl = FeedUrls.join(feedData.baseUrl, section.items?.getOrNull(0)?.sample_video),
                        title = section.localizationId?.let { context.getStringByName(it.replace(".", "_").lowercase()) }
                            ?: if (section.title == null) {
                                // Title order: the localized string from localizationId, then the
                                // ai_avatars resource when the feed title is null, the
                                // turn_illusion resource for the title "carouselVangogh", and the
                                // raw title otherwise.
                                context.getString(R.string.ai_avatars)
                            } else if (section.title == "carouselVangogh") {
                                context.getString(R.string.turn_illusion)
                            } else {
                                section.title
                            },
                        exp = section.subLocalizationId?.let { context.getStringByName(it.replace(".", "_").lowercase()) }
                            ?: context.getString(R.string.infinite_versions_of_you),
                        button = context.getString(R.string.try_now),
                        isPro = section.items?.getOrNull(0)?.isPro ?: false,
                        deeplink = section.items?.getOrNull(0)?.deeplink,
                    )

                    // Skip if need to disable ai-style on frontend
                    val isAIStyleDisabled = aiAvatarStyles?.any { style -> style == heroBannerData.deeplink?.path } ?: false

                    // The disabled check uses the first item's deeplink path. A shown banner
                    // always goes into tempList and goes into filteredList only when its
                    // usage_state is not STANDARD.
                    if (!isAIStyleDisabled) {
                        tempList.add(heroBannerData)
                        if (heroBannerData.deeplink?.usage_state != "STANDARD") {
                            filteredList.add(heroBannerData)
                        }
                    }

                } else {
                    // A section with no items still reaches this branch and yields an image banner
                    // with a null deeplink, which no listed style can match, so it is shown.
                    heroBannerData = HomeBannerImageData(
                        id = section.id,
                        url = FeedUrls.join(feedData.baseUrl, section.items?.getOrNull(0)?.sample),
                        title = section.localizationId?.let { context.getStringByName(it.replace(".", "_").lowercase()) }
                            ?: if (section.title == null) {
                                context.getString(R.string.ai_avatars)
                            } else if (section.title == "carouselVangogh") {
                                context.getString(R.string.turn_illusion)
                            } else {
                                section.title
                            },
                        exp = section.subLocalizationId?.let { context.getStringByName(it.replace(".", "_").lowercase()) }
                            ?: context.getString(R.string.infinite_versions_of_you),
                        button = context.getString(R.string.try_now),
                        isPro = section.items?.getOrNull(0)?.isPro ?: false,
                        deeplink = section.items?.getOrNull(0)?.deeplink
                    )

                    // Skip if need to disable ai-style on frontend
                    val isAIStyleDisabled = aiAvatarStyles?.any { style -> style == heroBannerData.deeplink?.path } ?: false

                    if (!isAIStyleDisabled) {
                        tempList.add(heroBannerData)
                        if (heroBannerData.deeplink?.usage_state != "STANDARD") {
                            filteredList.add(heroBannerData)
                        }
                    }
                }
            }

        }
        // Like carouselItems, homeItems is set only while null or empty, so the first non-empty
        // build is kept across later calls.
        if (homeItems.isNullOrEmpty()) {
            homeItems = ArrayList(tempList)
            ArrayList(filteredList)
        }
    }

    /**
     * Resolves output_image_count and output_video_count for a homepage item
     * by looking up the collection in the paths config (remote config, falling back to all_paths_config.json).
     * Handles fluxVideo and zalreRio default logic when counts are missing.
     */
    fun resolveOutputCounts(
        context: Context,
        pathName: String?,
        collectionId: String?
    ): Pair<String?, String?> {
        // The remote paths config is used when it is non-empty; an empty string or any parse
        // failure, including a null result tripping the !!, falls back to the bundled
        // all_paths_config.json.
        val configData = try {
            val json = RemoteConfigViewModel.getAllPathsConfig()
            val effectiveJson = if (json.isEmpty()) context.readAsset("all_paths_config.json") else json
            Gson().fromJson(effectiveJson, CosplayData::class.java)!!
        } catch (e: Exception) {
            // This fallback is not guarded, so if the asset cannot be parsed the exception leaves
            // this method and also initListHelper, which calls it while mapping sections.
            Gson().fromJson(context.readAsset("all_paths_config.json"), CosplayData::class.java)!!
        }

        // The first path whose name equals pathName is used; a null pathName with no matching path
        // goes straight to the defaults at the end.
        val config = configData.paths.firstOrNull { it.name == pathName }
        // The return statements inside this let leave resolveOutputCounts itself, so the defaults
        // at the end run only when the path or the collection is not found.
        config?.collections?.find { collectionId == it.id }?.let { collection ->
            if (collection.output_image_count == null && collection.output_video_count == null) {
                return when {
                    pathName == "fluxVideo" ||
                            pathName == "zalreRio" -> Pair(null, "1")
                    else -> Pair("20", null)
                }
            }
            // With at least one count present, both are returned as strings and a missing one
            // stays null; for example, output_image_count 4 with no video count gives ("4", null).
            return Pair(collection.output_image_count?.toString(), collection.output_video_count?.toString())
        }

        // Default counts: one video for fluxVideo and zalreRio, and twenty images for every other
        // path.
        return when {
            pathName == "fluxVideo" ||
                    pathName == "zalreRio" -> Pair(null, "1")
            else -> Pair("20", null)
        }
    }
}
