/*
 * Splits suspend operations into two inner classes, Original and Generated, which need a
 * SuperResUseCase instance to create. Only applyFilterOrError declares a result,
 * ApplyFilterResult.Success; the others return Unit.
 */
package com.elvalia.aifilterslib.operations.superres.usacase

import com.elvalia.aifilterslib.operations.superres.datasource.remote.applyfilter.ApplyFilterResult

class SuperResUseCase {

    inner class Original {

        suspend fun getSignedURLOrError() {
            throw NullPointerException()
        }

        suspend fun uploadImageOrError() {
            throw NullPointerException()
        }

        suspend fun fetchStateOrError() {
            throw NullPointerException()
        }
    }

    /**
     * Being inner, this is created from an outer instance, as in useCase.Generated().
     */
    inner class Generated {

        suspend fun applyFilterOrError(): ApplyFilterResult.Success {
            throw NullPointerException()
        }

        suspend fun fetchStateOrError() {
            throw NullPointerException()
        }
    }

}
