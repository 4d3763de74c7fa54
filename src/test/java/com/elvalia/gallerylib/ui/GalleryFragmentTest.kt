/*
 * Robolectric tests for GalleryFragment. Each test puts PNGs into a fresh TestMediaStore, opens
 * the fragment in a FragmentActivity through open, and drives it by clicks, while waitUntil runs
 * the main looper until the grid, the folder list or the result reaches the expected state. Picks
 * arrive through the "pick" fragment result listener in the result field, which assertions compare
 * with an expected GalleryFragmentResult. Permission state is set directly on the application
 * shadow, or through answerPermissions, which answers the request as the system dialog would. The
 * 1400dp-tall qualifier lets the grid lay out more rows at once, and the childCount checks count
 * on that.
 */
package com.elvalia.gallerylib.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.ViewGroup
import androidx.core.content.FileProvider
import android.media.ExifInterface
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elvalia.gallerylib.R
import com.elvalia.gallerylib.TestMediaStore
import com.elvalia.gallerylib.TestMediaStore.Companion.waitUntil
import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * ThumbnailShadow replaces ContentResolver.loadThumbnail so grid thumbnails can be decoded under
 * Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestMediaStore.ThumbnailShadow::class], qualifiers = "w360dp-h1400dp")
class GalleryFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var store: TestMediaStore
    /**
     * JUnit makes a new instance for each test, so result starts null in every test.
     */
    private var result: GalleryFragmentResult? = null

    @Before
    fun setUp() {
        store = TestMediaStore.install(app.cacheDir)
        // The app's start (initlib) starts EventBox before any screen sends an event.
        EventBox.eventSender = EventSenderImpl(app, arrayListOf(), arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false))
    }

    /**
     * The result listener is registered before the fragment is added, so no result can arrive
     * unheard. commitNow makes requireView usable at once. The last newInstance argument is the
     * request key, and it must match the listener key "pick".
     */
    private fun open(type: GallerySelectionType, faces: FaceDetectionConfig? = null, camera: Boolean = false): Pair<FragmentActivity, View> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.setFragmentResultListener("pick", activity) { _, bundle ->
            result = bundle.getParcelable(GalleryFragment.FRAGMENT_RESULT_BUNDLE_KEY)
        }
        val fragment = GalleryFragment.newInstance(type, camera, emptyList(), faces, 50, "pick")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment.requireView()
    }

    private fun View.grid() = findViewById<RecyclerView>(R.id.recyclerViewMediaList)

    @Test
    fun picksOnePhotoFromAFolder() {
        // Access is granted before open, so the fragment finds it when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        store.addImage("Camera", "a", faces = 1)
        val wanted = store.addImage("Selfies", "b", faces = 1)
        store.addImage("Camera", "c", faces = 1)
        val (_, view) = open(GallerySelectionType.Single())
        // With no folder chosen, the grid shows the images of both folders, which is three items.
        waitUntil { view.grid().childCount == 3 }

        view.findViewById<View>(R.id.layoutFolderName).performClick()
        val folders = view.findViewById<RecyclerView>(R.id.recyclerViewFolders)
        waitUntil { folders.childCount == 3 }
        // The folder row is found by the text of its name view, so the order of the rows does not
        // matter.
        folders.children.first { it.findViewById<TextView>(R.id.textViewFolderItemName).text == "Selfies" }.performClick()
        waitUntil { view.grid().childCount == 1 }
        assertEquals("Selfies", view.findViewById<TextView>(R.id.textViewFolderName).text)

        view.grid().getChildAt(0).performClick()
        waitUntil { result != null }
        // The orientation expected is ORIENTATION_NORMAL because TestMediaStore stores orientation
        // 0 for every image.
        assertEquals(GalleryFragmentResult.Selected.SingleSelection.CustomGallery(wanted, ExifInterface.ORIENTATION_NORMAL), result)
    }

    /**
     * A view holder exists only for laid-out positions, so the grid scrolls first and waits before
     * clicking. idle then lets the selection update posted by the click run.
     */
    private fun View.clickItem(position: Int) {
        grid().scrollToPosition(position)
        waitUntil { grid().findViewHolderForAdapterPosition(position) != null }
        grid().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        TestMediaStore.idle()
    }

    /**
     * Collects the texts of the view tree depth-first. A TextView subclass such as a Button counts
     * as one leaf and is not descended into.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    /** Answers the last permission request as the user would in the system dialog: all granted, or [only] that one. */
    private fun FragmentActivity.answerPermissions(grant: Boolean, only: String? = null) {
        val request = shadowOf(this).lastRequestedPermission
        // With grant true every requested permission is granted; with grant false only the one
        // equal to only is granted, and with only null none is.
        val granted = request.requestedPermissions.filter { grant || it == only }.toTypedArray()
        // results lines up index by index with requestedPermissions, as onRequestPermissionsResult
        // expects.
        val results = request.requestedPermissions.map { if (it in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray()
        // Granting on the application shadow as well makes later permission checks agree with the
        // answer given here.
        shadowOf(app).grantPermissions(*granted)
        // The request's own code is passed back, so the answer reaches the launcher that asked.
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        TestMediaStore.idle()
    }

    @Test
    fun picksTenToFifteenSelfiesWithOneFaceEach() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The selfies get dates 1_700_000_099 down to 1_700_000_089, so s1 is the newest. The next
        // two images take the default dates 1_700_000_011 and 1_700_000_012, which are much older.
        val selfies = (1..11).map { store.addImage("Selfies", "s$it", faces = 1, dateAdded = 1_700_000_100L - it) }
        store.addImage("Selfies", "nobody", faces = 0)
        store.addImage("Selfies", "couple", faces = 2)
        val (_, view) = open(GallerySelectionType.Multiple(10, 15, emptyList(), false), FaceDetectionConfig(maxFaceCount = 2))
        // The test expects 11 items, meaning the no-face and two-face images are left out under
        // this FaceDetectionConfig.
        waitUntil { view.grid().adapter!!.itemCount == 11 }

        (0 until 9).forEach { view.clickItem(it) }
        view.findViewById<View>(R.id.imageViewApplyMultiSelection).performClick()
        assertEquals("Select at least 10 photos", ShadowToast.getTextOfLatestToast())
        assertNull(result)

        (9 until 11).forEach { view.clickItem(it) }
        view.findViewById<View>(R.id.imageViewApplyMultiSelection).performClick()
        waitUntil { result != null }
        val picked = (result as GalleryFragmentResult.Selected.MultipleSelection).selectedItems.map { it.uri }
        // The comparison holds only if the grid lists the selfies newest first and the result
        // keeps that order.
        assertEquals(selfies, picked)
    }

    @Test
    fun deniedThenPartlyGrantedPhotoAccess() {
        store.addImage("Camera", "a", faces = 1)
        val (activity, view) = open(GallerySelectionType.Single())
        val permissionView = view.findViewById<View>(R.id.permissionRequiredView)
        waitUntil { permissionView.isShown }
        assertTrue("Allow access" in permissionView.texts())

        view.findViewById<View>(R.id.textViewAction).performClick()
        // Every requested permission is denied.
        activity.answerPermissions(grant = false)
        // The denial message is searched for in the whole window, not only in the fragment's view.
        assertTrue(activity.window.decorView.texts().any { it.startsWith("Permission denied") })
        assertEquals(0, view.grid().childCount)
        // Asked never again: the button now leads to this app's settings page.
        waitUntil { "Go to settings" in permissionView.texts() }
        view.findViewById<View>(R.id.textViewAction).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Only the user-selected access is granted, and the test relies on onResume rechecking
        // permissions and loading the one image.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        activity.supportFragmentManager.fragments.first().onResume() // back from the system dialog
        waitUntil { view.grid().childCount == 1 }
        assertFalse(permissionView.isShown)
        assertTrue(view.findViewById<View>(R.id.layoutPartialAccessMessage).isShown)
    }

    @Test
    fun somePhotosAllowedInTheDialogShowPartialAccess() {
        store.addImage("Camera", "a", faces = 1)
        val (activity, view) = open(GallerySelectionType.Single())
        waitUntil { view.findViewById<View>(R.id.permissionRequiredView).isShown }

        view.findViewById<View>(R.id.textViewAction).performClick()
        // Only READ_MEDIA_VISUAL_USER_SELECTED is granted, as when the user allows some photos,
        // and every other permission in the request is denied.
        activity.answerPermissions(grant = false, only = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        assertFalse(activity.window.decorView.texts().any { it.startsWith("Permission denied") })
        waitUntil { view.grid().childCount == 1 }
        assertTrue(view.findViewById<View>(R.id.layoutPartialAccessMessage).isShown)
    }

    @Test
    fun takesAPhotoWithTheCameraAfterAllowingIt() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Registers a FileProvider for the package's ".provider" authority with the library's
        // camera paths, so the fragment can make the URI the camera writes to.
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            authority = app.packageName + ".provider"
            name = FileProvider::class.java.name
            packageName = app.packageName
            metaData = Bundle().apply { putInt("android.support.FILE_PROVIDER_PATHS", R.xml.gallerylib_camera_paths) }
        })
        val (activity, view) = open(GallerySelectionType.Single(), camera = true)

        view.findViewById<View>(R.id.layoutCamera).performClick()
        // READ_MEDIA_IMAGES is already granted, so tapping the camera asks for CAMERA alone.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        activity.answerPermissions(grant = true)
        // Started activities are taken one by one until the capture intent appears; if the queue
        // runs out, the sequence ends and first throws NoSuchElementException.
        val capture = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }.first { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val photo = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!

        // The returned Intent is empty, so the result must carry the EXTRA_OUTPUT URI the fragment
        // chose, with null in its second field.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, Intent())
        waitUntil { result != null }
        assertEquals(GalleryFragmentResult.Selected.SingleSelection.Camera(photo, null), result)
    }
}
