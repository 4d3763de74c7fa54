/*
 * Runs the view model's feature observation for this fragment only while the fragment is at least
 * started.
 */
package cosplay.ai.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun HomeFragment.observeFeatureStates(){
    repeatOnLifecycle(Lifecycle.State.STARTED){
        viewModel.observeFeatures(this@observeFeatureStates)
    }
}
