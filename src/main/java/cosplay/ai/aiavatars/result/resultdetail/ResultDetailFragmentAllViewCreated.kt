/*
 * Maps a subscription state onto the screen. Any valid subscription stops further paging and hides
 * the unlock control, only a verified non-trial one shows the pro badge, and an invalid one turns
 * paging back on and shows unlock.
 */
package cosplay.ai.aiavatars.result.resultdetail

import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

suspend fun ResultDetailFragmentAll.onSubscriptionData(it: SubscriptionData) {

    if (it.isValidSubscription() && it is SubscriptionData.Verified) {
        if (it.subStatusType == SubStatusType.TRIAL) {
            viewModel.hasMorePages = false
            setUnlockVisible(false)
            setProBadgeVisible(false)
        } else {
            viewModel.hasMorePages = false
            setUnlockVisible(false)
            setProBadgeVisible(true)
        }
    } else if (it.isValidSubscription()) {
        viewModel.hasMorePages = false
        setUnlockVisible(false)
        setProBadgeVisible(false)
    } else {
        viewModel.hasMorePages = true
        setUnlockVisible(true)
        setProBadgeVisible(false)
    }
}
