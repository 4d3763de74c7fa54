/*
 * Parcelable state of one person row. The val fields fix its identity and image limits, and the
 * var fields hold the selection and error state that SelectEditPersonAdapter updates in place.
 */
package cosplay.ai.aiavatars.steps.selectprop.adapter

import android.os.Parcelable

import cosplay.ai.aiavatars.steps.common.model.MediaUriDataViewData
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectEditPersonData(
    override val id: String?,
    val title: String?,
    val gender: String?,
    val processId: String,
    val position: Int,
    val imageMin: Int,
    val imageMax: Int,
    var isError: Boolean? = null,
    var lastSelectedSkinTone: String? = null,
    var selectedImages: ArrayList<MediaUriDataViewData> = arrayListOf(),
    var selectedImagesPicture: ArrayList<SelectedPicture> = arrayListOf(),
) : BaseAdapterData,  Parcelable
