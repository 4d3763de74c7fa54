/*
 * Maps each eraser method to the lowercase string held in its type property.
 */
package com.elvalia.aifilterslib.operations.eraser.controller.request

enum class EraserMethodType(val type: String) {
    TYPE_1("type_1"), TYPE_2("type_2"), TYPE_3("type_3"), TYPE_4("type_4");
}
