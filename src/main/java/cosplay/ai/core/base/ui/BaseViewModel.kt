/*
 * Base view model holding two state flows for the UI: a network status that starts at SUCCESS, and
 * a nullable pro flag that stays null until setProValue is first called. The pro flag is fed from
 * subscriptionData by the fragment that collects it, and setStatus maps either a NetworkResponse
 * or a Status onto the status flow.
 */
package cosplay.ai.core.base.ui

import androidx.lifecycle.ViewModel
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.core.base.network.NetworkResponse
import cosplay.ai.core.base.network.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class BaseViewModel : ViewModel() {

    private val mutableStatusStateFlow: MutableStateFlow<Status> =
        MutableStateFlow(Status.SUCCESS)
    val statusStateFlow: StateFlow<Status> get() = mutableStatusStateFlow

    private val mutableProStateFlow: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val proStateFlow: StateFlow<Boolean?> get() = mutableProStateFlow

    /**
     * Obtained from PayBoxInstance on every read instead of being stored in a field.
     */
    val subscriptionData: Flow<SubscriptionData>
        get() = PayBoxInstance.getSubscriptionsFlow()

    fun setProValue(value: Boolean?) {
        mutableProStateFlow.value = value
    }

    fun setStatus(response: NetworkResponse<*>) {
        // Success, Loading and Error map to SUCCESS, LOADING and ERROR; for example, an Error
        // while the flow holds LOADING sets ERROR.
        when (response) {
            is NetworkResponse.Success -> {
                // Writes only on a change; StateFlow would also skip an equal value, so collectors
                // see one emission per transition.
                if (mutableStatusStateFlow.value != Status.SUCCESS) {
                    mutableStatusStateFlow.value = Status.SUCCESS
                }
            }

            is NetworkResponse.Loading -> {
                if (mutableStatusStateFlow.value != Status.LOADING) {
                    mutableStatusStateFlow.value = Status.LOADING
                }
            }

            is NetworkResponse.Error -> {
                if (mutableStatusStateFlow.value != Status.ERROR) {
                    mutableStatusStateFlow.value = Status.ERROR
                }
            }
        }
    }

    fun setStatus(response: Status) {
        // Any Status value other than these three leaves the flow unchanged.
        when (response) {
            Status.SUCCESS -> {
                if (mutableStatusStateFlow.value != Status.SUCCESS) {
                    mutableStatusStateFlow.value = Status.SUCCESS
                }
            }

            Status.LOADING -> {
                if (mutableStatusStateFlow.value != Status.LOADING) {
                    mutableStatusStateFlow.value = Status.LOADING
                }
            }

            Status.ERROR -> {
                if (mutableStatusStateFlow.value != Status.ERROR) {
                    mutableStatusStateFlow.value = Status.ERROR
                }
            }

            else -> {}
        }
    }
}
