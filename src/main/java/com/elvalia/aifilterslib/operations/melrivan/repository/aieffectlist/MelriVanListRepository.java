package com.elvalia.aifilterslib.operations.melrivan.repository.aieffectlist;

/**
 * Repository for AI effect list operations.
 */
public final class MelriVanListRepository {


}
