package com.elvalia.aifilterslib.operations.melrivan.datasource.remote.aieffectlist;

/**
 * Remote data source for AI effect list operations.
 */
public final class MelriVanListRemoteDataSource {


}
