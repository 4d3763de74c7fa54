/*
 * Returns the country of the first app check status, suspending until the flow emits, or null when
 * that status is null.
 */
package com.elvalia.initlib.initializers.optional.paybox

import com.elvalia.appchecklib.AppCheck
import kotlinx.coroutines.flow.first
import app.provider.CountryInfoProvider

class PayBoxCountryInfoProvider : CountryInfoProvider {

    override suspend fun fetchString(): String? {
        return AppCheck.statusFlow.first().country
    }
}
