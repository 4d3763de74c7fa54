/*
 * Declares EraserController as a final class with no declared members.
 */
package com.elvalia.aifilterslib.operations.eraser.controller;

public final class EraserController {
}
