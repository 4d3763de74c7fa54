/*
 * Item in a person row's inner image list, holding one chosen picture. selectedImage may be null.
 */
package cosplay.ai.aiavatars.steps.selectprop.adapter

import android.os.Parcelable

import cosplay.ai.aiavatars.steps.common.model.MediaUriDataViewData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectEditPersonImageData(
    override val id: String?,
    val selectedImage: MediaUriDataViewData?,
) : BaseAdapterData,  Parcelable
