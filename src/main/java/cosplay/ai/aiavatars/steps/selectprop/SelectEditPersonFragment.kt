/*
 * Lets the user pick photos for each person a collection needs, then continues to upload, or to a
 * paywall first when there is no subscription. On view creation, the selection limits come from
 * the route and then from the collection's input_image_counts. One adapter row is built per person
 * unless the view model already holds rows. Tapping a row opens the gallery under that row's
 * process id, and the result comes back through a fragment result listener registered under the
 * same key. The continue button follows canProceedFlow, and a Purchased paywall result resumes the
 * upload from the state saved in keepStateData.
 */
package cosplay.ai.aiavatars.steps.selectprop

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import ui.helpers.getParcelableArrayListCompat
import ui.helpers.getParcelableCompat
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData
import cosplay.ai.aiavatars.steps.common.SelectedImageCounts
import cosplay.ai.aiavatars.steps.selectprop.adapter.SelectEditPersonAdapter
import cosplay.ai.aiavatars.steps.selectprop.adapter.SelectEditPersonData
import cosplay.ai.aiavatars.steps.selectprop.model.EditPersonPaywallKeepStateData
import cosplay.ai.common.data.FlowType
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.core.extensions.getStringByName
import cosplay.ai.core.extensions.isNetworkAvailable
import cosplay.ai.facecrop.FaceAnalysisViewModel
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.animateProgress
import cosplay.ai.uimodule.extensions.dpToPx
import cosplay.ai.uimodule.extensions.gone
import cosplay.ai.uimodule.extensions.preventDoubleClick
import cosplay.ai.uimodule.extensions.setMaxProgress
import cosplay.ai.uimodule.extensions.visible
import cosplay.ai.uimodule.toolbar.StandardToolbarData
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEditPersonBinding
import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData as ConnectionDialogContent
import app.ui.loading.PermissionHelper
import app.ids.DrawableIds
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.userprefs.UserPreferences
import app.resources.StringResources

/**
 * Keeps its editable state in EditPersonSelectViewModel: personItems, the selection limits and
 * keepStateData. That state outlives the view, and personItems and keepStateData are also saved
 * into the instance bundle, so a paywall result can still resume after the state is restored.
 */
@AndroidEntryPoint
class SelectEditPersonFragment : Hilt_SelectEditPersonFragment<FragmentEditPersonBinding, EditPersonSelectViewModel>() {

    /**
     * Injected by Hilt when the fragment is attached, so it cannot be read before then.
     */
    @Inject
    lateinit var coreSharedPref: UserPreferences

    var pendingCallback: PermissionHelper? = null

    /**
     * editPersonViewModel below is only an alias for this property, so both names refer to the
     * same fragment-scoped instance.
     */
    override val viewModel: EditPersonSelectViewModel by viewModels()
    val editPersonViewModel get() = viewModel

    /**
     * Fragment-scoped, so it outlives the view, and its pass threshold is set again on every
     * onViewCreated.
     */
    val faceAnalysisViewModel by viewModels<FaceAnalysisViewModel>()

    /**
     * Created lazily and held by the fragment, which outlives the view; onDestroyView detaches it
     * from the RecyclerView for that reason.
     */
    val selectPersonAdapter by lazy {
        SelectEditPersonAdapter(
            onItemClick = this::onItemSelected
        )
    }

    /**
     * launchGallery dismisses this dialog, if one is set, before the gallery opens.
     */
    var progressDialog: ConnectionDialog? = null

    /**
     * Parsed from the arguments bundle on every access, so each read builds a new object;
     * requireArguments throws if the fragment has no arguments.
     */
    private val args: SelectEditPersonFragmentArgs
        get() = SelectEditPersonFragmentArgs.fromBundle(requireArguments())

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    override fun inflateBinding(): FragmentEditPersonBinding {
        return FragmentEditPersonBinding.inflate(layoutInflater)
    }

    /**
     * Restores the view model's rows and paywall state before any view exists. onViewCreated then
     * finds a non-empty personItems and skips rebuilding it, and the paywall result listener finds
     * keepStateData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restoring the saved state is best effort; a broken bundle is ignored
            try {
                // These keys must match those written in onSaveInstanceState; a missing key yields
                // null and leaves the view model's current value unchanged.
                savedInstanceState.getParcelableArrayListCompat("personlist", BaseAdapterData::class.java)?.let { savedList ->
                    editPersonViewModel.personItems = savedList
                }
                savedInstanceState.getParcelableCompat("paywallKeepStateData", EditPersonPaywallKeepStateData::class.java)?.let { keepStateData ->
                    editPersonViewModel.keepStateData = keepStateData
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Writes the same two keys that onCreate reads back; a null keepStateData is stored as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelableArrayList("personlist", editPersonViewModel.personItems)
        outState.putParcelable("paywallKeepStateData", editPersonViewModel.keepStateData)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // The adapter lives on the fragment; clearing it here drops the RecyclerView's reference,
        // so the old view hierarchy can be released.
        binding?.rwStep21?.adapter = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each route picks its own selection range, and the face-analysis pass threshold always
        // matches the minimum. Any route other than "wellaRia", "zalreRio" or "flux" falls back to
        // the face-swap limits.
        when {
            args.uploadArg.route == "wellaRia" -> {
                faceAnalysisViewModel.setMINIMUM_PASSABLE_COUNT(SelectedImageCounts.AI_MIX_MULTI.min)
                editPersonViewModel.maxSelectionCount = SelectedImageCounts.AI_MIX_MULTI.max
                editPersonViewModel.minSelectionCount = SelectedImageCounts.AI_MIX_MULTI.min
            }
            args.uploadArg.route == "zalreRio" -> {
                faceAnalysisViewModel.setMINIMUM_PASSABLE_COUNT(SelectedImageCounts.AI_MIX_VIDEO.min)
                editPersonViewModel.maxSelectionCount = SelectedImageCounts.AI_MIX_VIDEO.max
                editPersonViewModel.minSelectionCount = SelectedImageCounts.AI_MIX_VIDEO.min
            }
            args.uploadArg.route == "flux" -> {
                faceAnalysisViewModel.setMINIMUM_PASSABLE_COUNT(SelectedImageCounts.FLUX_MULTI.min)
                editPersonViewModel.maxSelectionCount = SelectedImageCounts.FLUX_MULTI.max
                editPersonViewModel.minSelectionCount = SelectedImageCounts.FLUX_MULTI.min
            }
            else -> {
                faceAnalysisViewModel.setMINIMUM_PASSABLE_COUNT(SelectedImageCounts.FACE_SWAP_MULTI.min)
                editPersonViewModel.maxSelectionCount = SelectedImageCounts.FACE_SWAP_MULTI.max
                editPersonViewModel.minSelectionCount = SelectedImageCounts.FACE_SWAP_MULTI.min
            }
        }
        // The collection is loaded by route, and an absent route defaults to "galbeRioRoop". The
        // same default is used at every other loadCollection call, so they all read the same
        // collection.
        val collectionInfo = editPersonViewModel.loadCollection(
            requireContext(),
            args.uploadArg.route ?: "galbeRioRoop",
            args.uploadArg.collection_id
        )

        // Collection limits override the route limits field by field, and a null min or max keeps
        // the route value. For example, on the flux route a collection with max 5 and min null
        // sets maxSelectionCount to 5. It keeps FLUX_MULTI.min as both minSelectionCount and the
        // face-analysis threshold.
        collectionInfo?.input_image_counts?.let { inputCount ->
            faceAnalysisViewModel.apply {
                setMINIMUM_PASSABLE_COUNT(inputCount.min ?: getMINIMUM_PASSABLE_COUNT())
            }
            editPersonViewModel.maxSelectionCount = inputCount.max ?: editPersonViewModel.maxSelectionCount
            editPersonViewModel.minSelectionCount = inputCount.min ?: editPersonViewModel.minSelectionCount
        }

        // Rows are built only when none exist yet; after a restore or a view recreation the
        // existing rows are reused as they are.
        if (editPersonViewModel.personItems.isNullOrEmpty()) {
            val collectionInfo = editPersonViewModel.loadCollection(
                requireContext(),
                args.uploadArg.route ?: "galbeRioRoop",
                args.uploadArg.collection_id
            )

            // people_prop takes precedence over people. When the collection is null or has neither
            // list, personItems stays empty and the list shows no rows.
            if (collectionInfo != null && collectionInfo.people_prop != null) {
                // A localization_id such as "Person.Hero" is looked up as the string resource
                // "person_hero", and a missing resource falls back to the person's own title. If
                // both are null, or there is no localization_id, the title falls back to the male
                // or female string by type. Any type other than "male" is shown as female.
                collectionInfo.people_prop.orEmpty().forEachIndexed { personIndex, cosplayPerson ->
                    editPersonViewModel.personItems.add(
                        SelectEditPersonData(
                            id = personIndex.toString(),
                            title = cosplayPerson?.localization_id?.let { localeId ->
                                requireContext().getStringByName(localeId.replace(".", "_").lowercase())
                                    ?: cosplayPerson.title
                            } ?: if (cosplayPerson?.type == "male") {
                                getString(StringResources.male)
                            } else {
                                getString(StringResources.female)
                            },
                            gender = cosplayPerson?.type,
                            processId = "Fragment_GALLERY_REQUEST_KEY_STEPS" + personIndex,
                            position = personIndex,
                            imageMin = editPersonViewModel.minSelectionCount,
                            imageMax = editPersonViewModel.maxSelectionCount
                        )
                    )
                }
            } else if (collectionInfo != null && collectionInfo.people != null) {
                // For plain gender strings the title comes only from the gender, with anything
                // other than "male" shown as female.
                collectionInfo.people.orEmpty().forEachIndexed { personIndex, gender ->

                    val selectEditPersonData = SelectEditPersonData(
                        id = personIndex.toString(),
                        title = if (gender == "male") {
                            getString(StringResources.male)
                        } else {
                            getString(StringResources.female)
                        },
                        gender = gender,
                        processId = "Fragment_GALLERY_REQUEST_KEY_STEPS" + personIndex,
                        position = personIndex,
                        imageMin = editPersonViewModel.minSelectionCount,
                        imageMax = editPersonViewModel.maxSelectionCount
                    )
                    editPersonViewModel.personItems.add(selectEditPersonData)
                }
            }
        }
        // A copy is submitted, so the adapter holds a separate list instance from personItems,
        // which this fragment keeps changing.
        selectPersonAdapter.submitList(editPersonViewModel.personItems.toList())


        // Listeners are registered on every view creation for the rows that exist now. A later
        // registration under the same key replaces the earlier listener rather than adding a
        // second one.
        editPersonViewModel.personItems.forEachIndexed { _, item ->
            when (item) {
                is SelectEditPersonData -> {
                    // The gallery delivers its selection under the process id as bundle key
                    setFragmentResultListener(item.processId, galleryResultListener(item))
                }

                else -> {

                }
            }
        }

        // Only the SAMPLE_MULTI flow shows a step title; every other flow leaves the toolbar title
        // empty.
        val headerText = when (FlowType.mapFromRef(args.uploadArg.flowType)) {
            FlowType.SAMPLE_MULTI -> {
                getString(StringResources.step_2_2)
            }
            else -> {
                ""
            }
        }
        binding?.let { viewBinding ->
            StandardToolbarData(
                title = headerText,
                leftIconResourceId = -1,
                rightIconResourceId = -1,
                toolbarLeftIconClick = toolbarListener
            ).run {
                viewBinding.customToolbar.setToolbar(this)
            }
        }


        // The third dash is filled and animated here even in flows where the branch below then
        // hides it.
        binding?.thirdDash?.let {
            it.setMaxProgress()
            it.animateProgress()
        }


        binding?.rwStep21?.apply {
            selectPersonAdapter.let { adapter ->
                this.adapter = adapter
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // The RecyclerView's own size does not depend on its content, so adapter updates
                // need no remeasure of the list's bounds.
                setHasFixedSize(true)
            }
        }

        // Runs after the binding exists, so the first emission of canProceedFlow can already
        // toggle the button.
        initListeners()


        faceAnalysisViewModel.apply {
            getCountLiveData().observe(viewLifecycleOwner, Observer {
            })

            // Each completion is handed to SelectEditPersonFaceAnalysisCompleteListener, then the
            // list is resubmitted from personItems so the rows redraw from the current data.
            getCompleteLiveData().observe(viewLifecycleOwner, Observer {
                SelectEditPersonFaceAnalysisCompleteListener(this@SelectEditPersonFragment)(it)
                selectPersonAdapter.submitList(editPersonViewModel.personItems.toList())
            })
        }


        // The button is visible only while canProceedFlow is true, but onContinueClicked checks
        // the value again before it acts.
        binding?.continueBtn?.setOnClickListener {
            onContinueClicked()
        }

        // Logged every time the view is created, not only on the first visit.
        editPersonViewModel.eventLogger.eventProvider.logEvent(null, "selfieExamplesOpen")
        // SAMPLE_MULTI shows the second and third dashes, with the second shifted 12dp from the
        // start; every other flow hides all four dashes.
        when (FlowType.mapFromRef(args.uploadArg.flowType)) {
            FlowType.SAMPLE_MULTI -> {
                binding?.firstDash?.let {
                    it.gone()
                }
                binding?.forthDash?.let {
                    it.gone()
                }
                binding?.secondDash?.let {
                    it.visible()
                }
                binding?.secondDash?.let {
                    it.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        marginStart = 12.dpToPx()
                    }
                }
            }
            else -> {
                binding?.firstDash?.let {
                    it.gone()
                }
                binding?.thirdDash?.let {
                    it.gone()
                }
                binding?.forthDash?.let {
                    it.gone()
                }
                binding?.secondDash?.let {
                    it.gone()
                }
            }
        }

        // Only a Purchased result is acted on; any other result, or a missing parcel, leaves the
        // user on this screen. The upload then uses the images and collection saved by openPaywall
        // with freshly fetched subscription data. It always goes through navigateToUpload,
        // whatever route opened the paywall.
        setFragmentResultListener("REQUEST_KEY_STEP_EDIT_PERSON_PAYWALL") { _, bundle ->
            val paywallResult = bundle.getParcelableCompat(
                "RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG",
                CosplayPaywallResultAction::class.java
            )
            if (paywallResult is CosplayPaywallResultAction.Purchased) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // If keepStateData is null, for example when no paywall was opened from here,
                    // a Purchased result does nothing.
                    editPersonViewModel.keepStateData?.let { keepStateData ->
                        navigateToUpload(
                            editPersonViewModel.getSubscriptionData(),
                            keepStateData.images,
                            keepStateData.collection
                        )
                    }
                }
            }
        }
    }

    fun processGalleryResults(
        selectedMedia: List<MediaUriData>?,
        processId: String,
        position: Int
    ) {
        // A null or empty gallery result starts no scan and leaves the row as it was.
        if (selectedMedia.isNullOrEmpty()) return
        // The scan runs in the view lifecycle scope, so leaving the view cancels it. The face
        // analysis result comes back through completeLiveData, keyed by the process id.
        viewLifecycleOwner.lifecycleScope.launch {
            startProgressHelperCoroutine(selectedMedia, processId)
        }
    }

    private fun initListeners() {
        // collectLatest drops the handling of a value once a newer one arrives. The collection
        // runs in the view lifecycle scope, so it stops with the view and is started again by the
        // next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            editPersonViewModel.canProceedFlow.collectLatest { isValidate ->
                binding?.let { viewBinding ->
                    if (isValidate) {
                        viewBinding.continueBtn.visible()
                    } else {
                        viewBinding.continueBtn.gone()
                    }
                }
            }
        }
    }

    /**
     * Positions out of range and rows that are not SelectEditPersonData are ignored.
     */
    private fun SelectPersonItemClick(position: Int) {
        (editPersonViewModel.personItems.getOrNull(position) as? SelectEditPersonData)?.dataClicked()
    }

    /**
     * Opens the gallery for this row with an empty media list, so every pick from a row tap starts
     * empty.
     */
    private fun SelectEditPersonData.dataClicked() {
        scheduleGalleryResult(processId = processId, media = emptyList())
    }


    /**
     * With a maximum of 1 the gallery runs in single mode and ignores both the minimum and data.
     * Otherwise it gets the min and max range and the passed media, with null replaced by an empty
     * list. processId fills both key positions, so the result arrives under the key registered in
     * onViewCreated.
     */
    fun launchGallery(processId: String, data: List<MediaUriData>?) {
        progressDialog?.dismiss()

        if (editPersonViewModel.maxSelectionCount == 1) {
            navigationListener?.navigate(
                ActionEditPersonToGalleryNav(
                    GallerySelectionType.Single(true),
                    processId,
                    processId,
                    FaceDetectionConfig(Int.MAX_VALUE)
                ), null
            )
        } else {
            navigationListener?.navigate(
                ActionEditPersonToGalleryNav(
                    GallerySelectionType.Multiple(
                        editPersonViewModel.minSelectionCount,
                        editPersonViewModel.maxSelectionCount,
                        data ?: emptyList(),
                        false
                    ), processId, processId, FaceDetectionConfig(Int.MAX_VALUE)
                ), null
            )
        }
    }

    fun scheduleGalleryResult(processId: String, media: List<MediaUriData>) {
        // Posted on blurryBg with a 200 ms delay; when the binding is null, nothing is scheduled
        // and the gallery does not open.
        binding?.blurryBg?.postDelayed(
            { observeProgressAndStart(processId = processId, data = media) },
            200L
        )
    }

    private fun observeProgressAndStart(processId: String, data: List<MediaUriData>) {
        // lifecycleScope dispatches on the main thread, so the navigation call runs there inside a
        // coroutine tied to the current view.
        viewLifecycleOwner.lifecycleScope.launch {
            launchGallery(processId = processId, data = data)
        }
    }

    private fun onContinueClicked() {
        // Does nothing while canProceedFlow is false. Online, the flux route goes to
        // navigateToFlux with the literal route "flux", and any other route logs "app_edit" and
        // goes to navigateToAiAvatar. Offline, a dialog is shown and nothing else happens.
        if (editPersonViewModel.canProceedFlow.value) {
            if (requireContext().isNetworkAvailable()) {
                binding?.continueBtn?.preventDoubleClick(500L)
                if (args.uploadArg.route == "flux") {
                    // Rows whose selectedImagesPicture is null are dropped, and each remaining
                    // selection is copied into a new list before it is passed on.
                    val list1 = editPersonViewModel.personItems.mapNotNull { data ->
                        (data as? SelectEditPersonData)?.selectedImagesPicture
                    }
                    navigateToFlux(
                        list1.map { it.toList() }, "flux",
                        collectionInfo = editPersonViewModel.loadCollection(requireContext(), args.uploadArg.route ?: "galbeRioRoop", args.uploadArg.collection_id)
                    )

                } else {
                    val list = editPersonViewModel.personItems.mapNotNull { data ->
                        (data as? SelectEditPersonData)?.selectedImagesPicture
                    }

                    editPersonViewModel.eventLogger.eventProvider.logEvent(null, "app_edit")
                    navigateToAiAvatar(
                        dataSelect = list.map { it.toList() },
                        collectionInfo = editPersonViewModel.loadCollection(requireContext(), args.uploadArg.route ?: "galbeRioRoop", args.uploadArg.collection_id)
                    )
                }
            } else {
                // Both dialog callbacks only dismiss it, so the user has to tap continue again to
                // retry.
                ConnectionDialog(requireContext()).apply {
                    show(
                        ConnectionDialogContent(
                            getString(StringResources.you_are_offline),
                            getString(StringResources.are_not_connected),
                            getString(StringResources.try_again),
                            getString(StringResources.cancel_cosplay)
                        ), {
                            dismiss()
                        }) {
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * With a subscription, the upload gets the invoice token and product id directly. Without one,
     * the paywall opens with the same selection and route, and openPaywall stores them for the
     * Purchased result.
     */
    private fun navigateToFlux(
        dataSelect: List<List<SelectedPicture>>, route: String, collectionInfo: GalbeRioCollection?
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            val subscriptionData = editPersonViewModel.getSubscriptionData()
            if (subscriptionData != null) {
                // invoiceToken fills the route parameter and productId fills oldRoute, and
                // navigateToUploadWithRoute maps them back to invoiceToken and productType.
                navigateToUploadWithRoute(
                    subscriptionData.invoiceToken, subscriptionData.productId,
                    dataSelect, route, collectionInfo
                )
            } else {
                openPaywall(dataSelect, collectionInfo, route)
            }
        }
    }

    /**
     * Same check as navigateToFlux, but a subscriber goes through navigateToUpload. The paywall
     * opens with the argument route, or "galbeRioRoop" when that route is null.
     */
    private fun navigateToAiAvatar(
        dataSelect: List<List<SelectedPicture>>, collectionInfo: GalbeRioCollection?
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            val subscriptionData = editPersonViewModel.getSubscriptionData()
            if (subscriptionData != null) {
                navigateToUpload(subscriptionData, dataSelect, collectionInfo)
            } else {
                openPaywall(dataSelect, collectionInfo, args.uploadArg.route ?: "galbeRioRoop")
            }
        }
    }

    /**
     * Builds the upload argument for the non-flux path. A null data leaves productType and
     * invoiceToken null, which happens when the Purchased resume fetches no subscription data.
     */
    fun navigateToUpload(
        data: SubscriptionData?,
        dataEdit: List<List<SelectedPicture>>?, collectionInfo: GalbeRioCollection?
    ) {
        val purchaseId = data?.productId
        val purchaseToken = data?.invoiceToken

        // Each row becomes a PeopleData with its index as id. image_count is the size of the
        // selection at the same index in dataEdit, or null when dataEdit is null or shorter. For
        // example, two rows with 3 and 4 picks give image_count 3 and 4.
        val peopleData = editPersonViewModel.personItems.mapIndexedNotNull { index, baseAdapterData ->
            (baseAdapterData as? SelectEditPersonData)?.let { selectEditPerson ->
                PeopleData(
                    id = index.toString(),
                    gender = selectEditPerson.gender,
                    skin = selectEditPerson.lastSelectedSkinTone,
                    image_count = dataEdit?.getOrNull(index)?.size
                )
            }
        }
        // Selections are loaded for every route except "galbeRioRoop", a null route included, and
        // an empty result is sent as null.
        val uploadBaseArg = UploadBaseArg(
            productType = purchaseId,
            invoiceToken = purchaseToken,
            genderType = args.uploadArg.genderType,
            route = args.uploadArg.route,
            skinType = args.uploadArg.skinType,
            collection_id = args.uploadArg.collection_id,
            galbeRioSelections = if ("galbeRioRoop" != args.uploadArg.route) {
                editPersonViewModel.loadSelectionsList(requireContext(), collectionId = args.uploadArg.collection_id)
                    ?.takeIf { it.isNotEmpty() }
            } else null,
            flowType = args.uploadArg.flowType,
            imageListMulti = dataEdit,
            galbeRioCollection = collectionInfo,
            peopleList = peopleData,
        )

        navigationListener?.navigate(ActionEditPersonToUploadNav(uploadBaseArg), null)

    }

    /**
     * Upload path for flux; unlike navigateToUpload it sends no peopleList and no selections, and
     * the paywall parameter becomes the upload route.
     */
    private fun navigateToUploadWithRoute(
        route: String?, oldRoute: String?,
        dataEdit: List<List<SelectedPicture>>?, paywall: String, collectionInfo: GalbeRioCollection?
    ) {
        val uploadBaseArg = UploadBaseArg(
            productType = oldRoute,
            invoiceToken = route,
            genderType = args.uploadArg.genderType,
            route = paywall,
            skinType = args.uploadArg.skinType,
            collection_id = args.uploadArg.collection_id,
            galbeRioSelections = null,
            flowType = args.uploadArg.flowType,
            imageListMulti = dataEdit,
            galbeRioCollection = collectionInfo,
        )

        navigationListener?.navigate(ActionEditPersonToUploadNav(uploadBaseArg), null)

    }

    /**
     * Saves the selection in keepStateData before navigating, because the Purchased result reads
     * it back to resume the upload; both branches store the same data. The galbeRioRoop route or a
     * TRIAL usage state gets the weekly/yearly paywall with a weekly trial. Any other case gets
     * the AI avatar paywall with a Continue button and no trial. When UserPreferences.isEnabled()
     * is true, both use the reminder id and the reviewer type instead.
     */
    private fun openPaywall(
        list3: List<List<SelectedPicture>>?,
        collectionInfo: GalbeRioCollection?, route1: String
    ) {

        if (route1 == "galbeRioRoop" || args.usageState == "TRIAL") {
            editPersonViewModel.keepStateData = EditPersonPaywallKeepStateData(
                images = list3, collection = collectionInfo, route = route1, consumable = false
            )

            // The request key must match the one listened for in onViewCreated, or the Purchased
            // result never reaches this fragment.
            navigationListener?.navigate(
                ActionEditPersonToPaywall(
                    PaywallManagerFragmentRequest(
                        "REQUEST_KEY_STEP_EDIT_PERSON_PAYWALL",
                        if (UserPreferences.isEnabled()) {
                            PaywallID.REMINDER
                        } else {
                            PaywallID.WEEKLY_YEARLY_WITH_TOGGLE
                        },
                        PaywallOrigin.mapFromRef(route1),
                        PaywallPathType.mapFromPath(route1),
                        if (UserPreferences.isEnabled()) {
                            PaywallType.PAYWALL_REVIEWER
                        } else {
                            PaywallType.PAYWALL_WEEKLY_YEARLY
                        },
                        PaywallUiData.Default(
                            paywallCoverImage = collectionInfo?.paywall_asset?.let { paywallAsset ->
                                PaywallCoverImage.URL(
                                    paywallAsset, DrawableIds.paywall_place_holder
                                )
                            } ?: PaywallCoverImage.Default,
                            isWeeklyTrial = true
                        ),
                        null,
                        null
                    )
                ), null
            )

        } else {
            editPersonViewModel.keepStateData = EditPersonPaywallKeepStateData(
                images = list3, collection = collectionInfo, route = route1, consumable = false
            )

            navigationListener?.navigate(
                ActionEditPersonToPaywall(
                    PaywallManagerFragmentRequest(
                        "REQUEST_KEY_STEP_EDIT_PERSON_PAYWALL",
                        if (UserPreferences.isEnabled()) {
                            PaywallID.REMINDER
                        } else {
                            PaywallID.AI_AVATAR_PAYWALL
                        },
                        PaywallOrigin.mapFromRef(route1),
                        PaywallPathType.mapFromPath(route1),
                        if (UserPreferences.isEnabled()) {
                            PaywallType.PAYWALL_REVIEWER
                        } else {
                            PaywallType.PAYWALL_WEEKLY_YEARLY
                        },
                        PaywallUiData.CustomButton(
                            buttonTextId = StringResources.btn_continue,
                            paywallCoverImage = collectionInfo?.paywall_asset?.let { paywallAsset ->
                                PaywallCoverImage.URL(
                                    paywallAsset, DrawableIds.paywall_place_holder
                                )
                            } ?: PaywallCoverImage.Default,
                            isWeeklyTrial = false
                        ),
                        null,
                        null
                    )
                ), null
            )
        }
    }
}
