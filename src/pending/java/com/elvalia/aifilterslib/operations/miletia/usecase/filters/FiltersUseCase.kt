package com.elvalia.aifilterslib.operations.miletia.usecase.filters

import events.EraserEvent

class FiltersUseCase {

  private suspend fun fetchStateOrError() {
    EraserEvent.DebugEvent("Fetch state result: ${TODO()}")

    TODO()
  }

  private suspend fun getSignedURLOrError() {
    EraserEvent.DebugEvent("signed url result: ${TODO()}")
    TODO()
  }

  private suspend fun uploadImageOrError(imagePath: String) {
    EraserEvent.DebugEvent("Upload image result: ${TODO()}")
    TODO()
  }
}
