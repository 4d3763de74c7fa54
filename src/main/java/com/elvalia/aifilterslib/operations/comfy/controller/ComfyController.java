/*
 * Declares ComfyController as a final class with no fields, constructors or methods.
 */
package com.elvalia.aifilterslib.operations.comfy.controller;

public final class ComfyController {
}
