/*
 * Declares FluxController as a final class with no fields or methods.
 */
package com.elvalia.aifilterslib.operations.flux.controller;

public final class FluxController {
}
