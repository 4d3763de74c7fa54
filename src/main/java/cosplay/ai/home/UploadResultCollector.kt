/*
 * Routes every cosplayResultState emission into a ResultCollector for navigation or error
 * handling.
 */
package cosplay.ai.home

class UploadResultCollector(private val fragment: FeatureDetailFragment) {

    suspend fun run() {
        fragment.viewModel.cosplayResultState.collect(ResultCollector(fragment))
    }
}
