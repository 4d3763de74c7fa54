/*
 * Enumerates three states: LOADING, SUCCESS and ERROR.
 */
package com.elvalia.filebox.core

enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
