package com.elvalia.aifilterslib.operations.wellaria.controller;

/**
 * Controller for AI Mix operations.
 */
public final class WellaRiaController {


}
