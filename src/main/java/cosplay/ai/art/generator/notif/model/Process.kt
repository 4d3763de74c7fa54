/*
 * Holds the fields of one process record, all strings except a numeric delete_time, as a
 * Parcelable so a PayloadData can carry it.
 */
package cosplay.ai.art.generator.notif.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Process(
    val correlation_id: String,
    val user_id: String,
    val state: String,
    val sub_state: String,
    val operation_type: String,
    val producer: String,
    val app_id: String,
    val app_platform: String,
    val delete_time: Double
) : Parcelable
