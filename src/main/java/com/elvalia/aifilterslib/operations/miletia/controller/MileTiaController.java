/*
 * Declares MileTiaController as a final class with no declared members.
 */
package com.elvalia.aifilterslib.operations.miletia.controller;

public final class MileTiaController {
}
