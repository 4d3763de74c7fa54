package com.elvalia.aifilterslib.operations.melrivan.usecase.list;

/**
 * Use case for fetching the AI effect list.
 */
public final class MelriVanListUseCase {


}
