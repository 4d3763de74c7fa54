/*
 * Declares SuperResController2 as a final class without fields, constructors or methods.
 */
package com.elvalia.aifilterslib.operations.superres.controller;

public final class SuperResController2 {
}
