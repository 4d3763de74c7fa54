/*
 * Marks adapter items checked only when the pro state is true.
 */
package cosplay.ai.home

class ProStateChangeHandler(private val fragment: FeatureDetailFragment) {

    suspend operator fun invoke(value: Boolean?) {
        if (value == true) fragment.sectionAdapter?.markItemsChecked()
    }

}
