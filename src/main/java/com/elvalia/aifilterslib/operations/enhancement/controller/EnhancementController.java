/*
 * Declares EnhancementController as a final class without fields, constructors or methods.
 */
package com.elvalia.aifilterslib.operations.enhancement.controller;

public final class EnhancementController {
}
