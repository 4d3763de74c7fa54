/*
 * Starts two coroutines in viewModelScope, so both are cancelled when the ViewModel is cleared.
 * One sets every EventBox event as the Facebook App Events user ID and ignores failures; the other
 * keeps the first PayBox subscription emission.
 */
package cosplay.ai.art.generator.splash

import androidx.lifecycle.viewModelScope
import com.facebook.appevents.AppEventsLogger
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.facebook.FacebookEventSender
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox

@HiltViewModel
class SplashActivityViewModel @Inject constructor(
    val facebookEventSender: FacebookEventSender,
) : BaseViewModel() {

    /**
     * Null until the subscription flow first emits; later emissions are not stored.
     */
    var cachedSubscriptionData: SubscriptionData? = null

    init {
        viewModelScope.launch {
            EventBox.getUserIdFlow().collect {
                try {
                    AppEventsLogger.setUserID(it)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
        viewModelScope.launch {
            cachedSubscriptionData = PayBoxInstance.getSubscriptionsFlow().first()
        }
    }
}
