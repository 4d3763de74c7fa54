/*
 * Declares GalbeRioController as a final class with no fields or methods.
 */
package com.elvalia.aifilterslib.operations.galberio.controller;

public final class GalbeRioController {
}
