package com.elvalia.aifilterslib.operations.zalrerio.usacase.delete;

/**
 * Use case for deleting AI Mix Video processing tasks.
 */
public final class ZalreRioDeleteUseCase {


}
