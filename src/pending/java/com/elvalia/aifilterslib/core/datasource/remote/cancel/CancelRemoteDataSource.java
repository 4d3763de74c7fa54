package com.elvalia.aifilterslib.core.datasource.remote.cancel;

/**
 * Remote data source for cancel operations.
 */
public interface CancelRemoteDataSource {


}
