/*
 * Adapts a Kotlin function into an OnSuccessListener so detection results reach FaceListCallback.
 */
package cosplay.ai.facedetection.v2.analyzer

import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.face.Face

internal class SuccessCallbackAdapter(val callback: (List<Face>) -> Unit) :
    OnSuccessListener<List<Face>> {
    override fun onSuccess(result: List<Face>) {
        callback.invoke(result)
    }
}
