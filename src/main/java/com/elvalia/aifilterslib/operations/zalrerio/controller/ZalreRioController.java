package com.elvalia.aifilterslib.operations.zalrerio.controller;

/**
 * Controller for AI Mix Video operations.
 */
public final class ZalreRioController {


}
