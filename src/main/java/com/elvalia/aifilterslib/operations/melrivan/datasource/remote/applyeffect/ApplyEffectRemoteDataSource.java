package com.elvalia.aifilterslib.operations.melrivan.datasource.remote.applyeffect;

/**
 * Remote data source for apply AI effect operations.
 */
public final class ApplyEffectRemoteDataSource {


}
