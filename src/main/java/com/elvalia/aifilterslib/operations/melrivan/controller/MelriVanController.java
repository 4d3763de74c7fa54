package com.elvalia.aifilterslib.operations.melrivan.controller;

/**
 * Controller for AI Effect operations.
 */
public final class MelriVanController {


}
