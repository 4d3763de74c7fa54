/*
 * Runs face detection on a request's bitmap and reduces the outcome to a yes/no Single.
 */
package cosplay.ai.facedetection.v2.analyzer

import io.reactivex.Single

class FaceAnalyzer {

    private val dataSource = FaceDetectionDataSource()

    fun provideModifiedFaces( faceDetectionRequest: FaceDetectionRequest ): Single<Boolean> {
        // Fixed to true, so only exactly one face yields true; zero faces, two or more faces, and
        // any Error all yield false.
        val singleFace = true
        return Single.create(FaceDetectionOnSubscribe(faceDetectionRequest, dataSource)).flatMap {
            when (it) {
                is FaceDetectionResult.Error -> Single.just(false)
                is FaceDetectionResult.Success -> if (singleFace && it.faceCount == 1) Single.just(true) else if (!singleFace && it.faceCount > 0) Single.just(true) else Single.just(
                    false
                )
            }
        }


    }
}
