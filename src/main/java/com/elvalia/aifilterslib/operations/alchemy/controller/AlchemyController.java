package com.elvalia.aifilterslib.operations.alchemy.controller;

/**
 * Controller for Alchemy operations.
 */
public final class AlchemyController {


}
