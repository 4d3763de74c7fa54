/*
 * Sends analytics event names from a shared queue to a remote endpoint, but only after a campaign
 * click id has been accepted by the server. setAfSub sends that click id, and its success sets
 * afSubSent, which releases the queue loop started in init. Both loops share one
 * RequestRetryManager: each sets Started before a request and Success or Failed after it, and each
 * sends only on the statuses its filter admits. Failures raise a shared retry count that stops at
 * 7.
 */
package com.elvalia.web2applib.event

import android.content.Context
import com.elvalia.android_core.LibraryGlobals
import com.google.gson.Gson
import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.web2applib.appsflyer.AfSubData
import com.elvalia.web2applib.event.queue.EventQueueController
import com.elvalia.web2applib.event.retry.RequestRetryManager
import com.elvalia.web2applib.remote.ApiConstants
import com.elvalia.web2applib.remote.ApiManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.analytics2.AfSubRequest
import app.analytics2.EventRequest
import app.analytics2.LtvEvent
import net.elvalia.analyticslib.eventbox.EventBox

class AnalyticsEventSender(
    private val appContext: Context,
    private val eventQueueController: EventQueueController,
    private val ioThread: CoroutineScope
) {

    /**
     * Starts false and is set true only after a successful click-id request; the queue loop waits
     * for true before sending anything.
     */
    private val afSubSent = MutableStateFlow(false)

    /**
     * Shared by both loops, so a Success from the click-id request is the status that first lets
     * the queue loop send.
     */
    private val retryState = RequestRetryManager(ioThread)
    private val apiManager: ApiManager

    /**
     * Takes the first user id the flow gives, or "unknown" when the flow ends with no value or
     * gives null.
     */
    private suspend fun getUserID(): String = EventBox.getUserIdFlow().firstOrNull() ?: "unknown"

    /**
     * Holds the running click-id loop so a later setAfSub call can cancel it before starting a new
     * one.
     */
    private var afSubJob: Job? = null

    /**
     * Read by every queued event for its media source, so events sent before setAfSub get
     * "unknown".
     */
    private var afSub: AfSubData? = null

    init {
        if (ApiManager.instance == null) {
            ApiManager.instance = ApiManager()
        }
        apiManager = ApiManager.instance!!

        ioThread.launch {
            val afSubWasSent = afSubSent.filter { it == true }
                .first() // wait for afSub to be sent
            if (!afSubWasSent) {
                return@launch
            }

            // Reacts to both queue changes and status changes; Started and Failed fail the filter,
            // so queue changes during a request do not restart it.
            combine(eventQueueController.stateFlow, retryState.statusFlow) { a, b -> a to b }
                .filter { (deque, status) ->
                    deque.isNotEmpty() &&
                            (status == RequestStatus.Success || status == RequestStatus.Retriable)
                }
                .collectLatest { _ -> // runs while the deque is not empty and the status is Success or Retriable
                    // combine can still pair Success with the queue from before the last removal,
                    // so the head is taken from the current queue; an empty one leaves the status
                    // as it is.
                    val eventToSend = eventQueueController.stateFlow.value.firstOrNull() ?: return@collectLatest
                    // Started leaves the filter, so later emissions cannot cancel this send
                    // through collectLatest until the status changes again.
                    retryState.status.value = RequestStatus.Started

                    val eventRequest = EventRequest(
                        appId = appContext.packageName,
                        eventName = eventToSend,
                        userId = getUserID(),
                        eventValue = if (eventToSend == "proSuccess") {
                            // Only "proSuccess" carries a value, the LTV as JSON; this throws when
                            // RemoteConfig was never initialized.
                            val remoteConfigFile = RemoteConfig.instance
                                ?: throw IllegalStateException(
                                    "Did you forgot to add RemoteConfig.initialize() in your Application onCreate()."
                                )
                            val ltvInUsd =
                                remoteConfigFile.getDouble()
                            // A serialization failure sends the event with a null value rather
                            // than dropping it.
                            runCatching {
                                Gson().toJson(LtvEvent(ltvInUsd))
                            }.getOrNull()
                        } else {
                            null
                        },
                        mediaSource = afSub?.mediaSource ?: "unknown"
                    )

                    // The debug flag in the app config chooses which of the two key strings is
                    // sent in the header.
                    val apiRequestSuccess = apiManager.remoteController.value.dataSource.sendClientEvent(
                        linkedMapOf(
                            "x-api-key" to if (LibraryGlobals.appConfig.debug) {
                                "YOUR_API_KEY_PRIMARY"
                            } else {
                                "YOUR_API_KEY_SECONDARY"
                            }
                        ),
                        ApiConstants.eventPath, eventRequest
                    )

                    if (apiRequestSuccess) {
                        // The removal is awaited, so the next send reads the queue without this
                        // event.
                        eventQueueController.removeFirstItem().join()
                        retryState.status.value = RequestStatus.Success
                        retryState.retryCount = 0
                    } else {
                        retryState.retryCount++
                        retryState.status.value = RequestStatus.Failed
                        // On the seventh failure in a row the count stays at 7 and retrying is not
                        // toggled, so the status stays Failed, which neither loop's filter admits,
                        // and this code sends nothing more.
                        if (retryState.retryCount >= 7) {
                            retryState.retryCount = 7
                        } else {
                            // Each failure under the cap flips retrying, for example false to true
                            // on the first failure and back on the second.
                            retryState.retrying.value = !retryState.retrying.value
                        }
                    }
                }
        }
    }

    /**
     * Stores the click data for later events, then starts or restarts the request that unlocks the
     * queue.
     */
    fun setAfSub(afSubData: AfSubData) {

        afSub = afSubData

        afSubJob?.cancel()
        afSubJob = ioThread.launch {
            // Once the click id has been accepted, later calls only update afSub.
            if (afSubSent.value == true) {
                return@launch
            }

            // Sends on Idle, the status before any request, and on Retriable after a failure.
            retryState.statusFlow.filter { status ->
                status == RequestStatus.Idle ||
                        status == RequestStatus.Success ||
                        status == RequestStatus.Retriable
            }.collectLatest { status ->
                if (status == RequestStatus.Success) {
                    // Cancelling the job stops this collector too, so the loop ends after the
                    // Success it set itself.
                    afSubJob?.cancel()
                    afSubJob = null
                    return@collectLatest
                }

                retryState.status.value = RequestStatus.Started

                val afSubRequest = AfSubRequest(
                    appPlatform = "ANDROID",
                    appId = appContext.packageName,
                    userId = getUserID(),
                    clickId = afSubData.afSub
                )

                val apiRequestSuccess = apiManager.remoteController.value.dataSource.sendCampaignEvent(
                    ApiConstants.afSubPath, afSubRequest
                )
                if (apiRequestSuccess) {
                    // Lets the queue loop begin; with the status set to Success just below, it can
                    // send at once if events are waiting.
                    afSubSent.value = true

                    // reset retry count
                    retryState.status.value = RequestStatus.Success
                    retryState.retryCount = 0
                } else {
                    retryState.retryCount++
                    retryState.status.value = RequestStatus.Failed

                    // Same cap as the queue loop: from 7 failures on, the status stays Failed and
                    // this loop stops sending.
                    if (retryState.retryCount >= 7) {
                        retryState.retryCount = 7
                    } else {
                        retryState.retrying.value = !retryState.retrying.value
                    }
                }
            }
        }
    }
}
