/*
 * Feeds a RecyclerView with review items of two kinds, single user reviews and a total-reviews
 * summary, each shown with its own layout. getItemViewType maps each item's subtype to a number.
 * onCreateViewHolder uses that number to pick a holder class and layout. onBindViewHolder casts
 * the item back to the subtype that matches the holder and copies its text into the binding. Each
 * holder's create inflates the layout and checks its required child views one by one, throwing if
 * one is absent.
 */
package app.calrator.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.R
import androidx.viewbinding.ViewBindings
import app.ids.ViewIds
import app.paywall.PurchaseInfoBinding
import app.paywall.PurchaseTextBinding
import com.elvalia.paywalllib.paywalls.calrator.model.CalraTorReviewItem

class CalraTorReviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by callers; getItemCount, getItemViewType and onBindViewHolder all read it by
     * position, so it must hold the same items between those calls for one position.
     */
    val items = ArrayList<CalraTorReviewItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the two numbers that getItemViewType returns, 1 and 2, are handled; any other view
        // type throws.
        return when (viewType) {
            ReviewViewHolder.VIEW_TYPE_REVIEW -> ReviewViewHolder.create(parent, R.layout.paywalllib_social_proof_view_review_item)
            TotalReviewsViewHolder.VIEW_TYPE_TOTAL -> TotalReviewsViewHolder.create(parent, R.layout.paywalllib_social_proof_view_total_reviews_item)
            else -> throw IllegalStateException("Can not handle this view type.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on getItemViewType: for example, an item that is a UserReview gets
        // type 1, so it lands in a ReviewViewHolder and the UserReview cast holds.
        when (holder) {
            is ReviewViewHolder -> (items[position] as CalraTorReviewItem.UserReview).run {
                with(holder) {
                    binding.firstText.text = subtitle
                    binding.secondText.text = title
                }
            }
            is TotalReviewsViewHolder -> (items[position] as CalraTorReviewItem.TotalReviews).run {
                with(holder) {
                    binding.firstText.text = rate.toString()
                    binding.secondText.text = subtitle
                    binding.thirdText.text = title
                }
            }
            else -> throw IllegalStateException("No view holder found.")
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so the two subtypes checked cover every CalraTorReviewItem.
        return when (items[position]) {
            is CalraTorReviewItem.UserReview -> ReviewViewHolder.VIEW_TYPE_REVIEW
            is CalraTorReviewItem.TotalReviews -> TotalReviewsViewHolder.VIEW_TYPE_TOTAL
        }
    }

    class ReviewViewHolder(val binding: PurchaseTextBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE_REVIEW = 1

            fun create(parent: ViewGroup, layoutId: Int): ReviewViewHolder {
                // attachToRoot is false so the RecyclerView attaches the item view itself, while
                // parent still supplies the layout params.
                val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
                // The id checked last is the one reported when a required view is missing.
                var id = ViewIds.layoutReviewStars
                // The stars layout is only checked for presence and is not passed into the
                // binding. Each id is assigned before its lookup, so if the stars layout exists
                // but the description does not, id is textViewReviewDescription when the throw is
                // reached.
                if (ViewBindings.findChildViewById<View>(view, id) as LinearLayout? != null) {
                    val layout = view as ConstraintLayout
                    id = ViewIds.textViewReviewDescription
                    val descriptionView = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?
                    if (descriptionView != null) {
                        id = ViewIds.textViewReviewTitle
                        val titleView = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?
                        if (titleView != null) {
                            return ReviewViewHolder(PurchaseTextBinding(layout, descriptionView, titleView))
                        }
                    }
                }
                // Reached when any lookup returns null; the message names the resource of the id
                // that failed.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    class TotalReviewsViewHolder(val binding: PurchaseInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE_TOTAL = 2

            fun create(parent: ViewGroup, layoutId: Int): TotalReviewsViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
                // The id checked last is the one reported when a required view is missing.
                var id = ViewIds.layoutReviewStars
                // Five views are required here; the Google Play rating text is checked but not
                // kept in the binding, and the root must be a ConstraintLayout for the cast below.
                if (ViewBindings.findChildViewById<View>(view, id) as LinearLayout? != null) {
                    id = ViewIds.textViewAppRating
                    val appRatingView = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?
                    if (appRatingView != null) {
                        id = ViewIds.textViewAppRatingOnGooglePlay
                        if (ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? != null) {
                            id = ViewIds.textViewReviewDescription
                            val descriptionView = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?
                            if (descriptionView != null) {
                                id = ViewIds.textViewReviewTitle
                                val titleView = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?
                                if (titleView != null) {
                                    return TotalReviewsViewHolder(
                                        PurchaseInfoBinding(view as ConstraintLayout, appRatingView, descriptionView, titleView)
                                    )
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
