package com.elvalia.aifilterslib.core.repository.cancel;

/**
 * Repository for cancel operations.
 */
public final class CancelRepository {

    public CancelRepository() {
        throw null;
    }

}
