/*
 * Declares CosplayControllerDefaults as a final class with no members at all.
 */
package com.elvalia.aifilterslib.operations.cosplay.controller;

public final class CosplayControllerDefaults {
}
