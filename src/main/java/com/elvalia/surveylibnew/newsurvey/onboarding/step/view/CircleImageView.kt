/*
 * Loads drawable resources, content URIs or remote URLs into this image view through Glide, with a
 * placeholder, a scaling mode and rounded corners. The three public loaders build their request
 * options the same way through buildOptions and differ only in what they load. Only the URL loader
 * checks its input first, handling an empty string without Glide.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.step.view

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.elvalia.surveylibnew.newsurvey.util.extensions.dpToPx
import surveylib.R

class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    enum class ScaleType {
        CenterCrop,
        CenterInside,
        None
    }

    fun setImageResource(
        imgRes: Int,
        withAnim: Boolean = true,
        placeholderImg: Int = R.color.surveylib_colorPrimary_transparent,
        cornersRadius: Int = 15,
        scaleType: ScaleType = ScaleType.CenterCrop
    ) {
        Glide.with(context)
            .load(imgRes)
            .apply(buildOptions(placeholderImg, cornersRadius, scaleType))
            .into(this)
    }

    fun setUriImage(
        uri: Uri,
        withAnim: Boolean = true,
        placeholderImg: Int = R.color.surveylib_colorPrimary_transparent,
        cornersRadius: Int = 15,
        scaleType: ScaleType = ScaleType.CenterCrop
    ) {
        Glide.with(context)
            .load(uri)
            .apply(buildOptions(placeholderImg, cornersRadius, scaleType))
            .into(this)
    }

    fun setUrlImage(
        remoteUrlStr: String,
        placeholderImg: Int = R.color.surveylib_colorPrimary_transparent,
        cornersRadius: Int = 15,
        scaleType: ScaleType = ScaleType.CenterCrop
    ) {

        // An empty URL issues no Glide request. A nonzero placeholder is shown through the
        // one-argument setImageResource, which Kotlin resolves to the inherited ImageView method
        // because it needs no default arguments. A zero placeholder leaves the current image as it
        // is.
        if (TextUtils.isEmpty(remoteUrlStr)) {
            if (placeholderImg != 0) {
                setImageResource(placeholderImg)
            }
            return
        }

        Glide.with(context)
            .load(remoteUrlStr)
            .apply(buildOptions(placeholderImg, cornersRadius, scaleType))
            .into(this)
    }

    private fun buildOptions(
        placeholder: Int,
        cornersRadius: Int,
        scaleType: ScaleType
    ): RequestOptions {

        // A placeholder of -1 or 0 skips both placeholder and error drawables.
        var options = if (placeholder == -1 || placeholder == 0) RequestOptions() else
            RequestOptions()
                .placeholder(ContextCompat.getDrawable(context, placeholder))
                .error(placeholder)

        // Only None maps to null, so the non-null assertions below hold under the scaleType check.
        val scalingTransform = when (scaleType) {
            ScaleType.CenterCrop -> CenterCrop()
            ScaleType.CenterInside -> CenterInside()
            ScaleType.None -> null
        }

        // With None no transform is added at all, and cornersRadius is ignored.
        if (scaleType != ScaleType.None) {
            // Scaling runs before rounding, so corners are cut on the cropped or fitted bitmap.
            // The default radius 15 becomes 15.dpToPx() pixels, and a radius of 0 applies scaling
            // alone.
            options = if (cornersRadius != 0) {
                options.transforms(
                    scalingTransform!!, RoundedCorners(cornersRadius.dpToPx())
                )
            } else {
                options.transform(scalingTransform!!)
            }
        }

        return options
    }
}
