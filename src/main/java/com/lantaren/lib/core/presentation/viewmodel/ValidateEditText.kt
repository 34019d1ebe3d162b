/*
 * Contract for checking the text of an edit field; validate returns whether it passes.
 */
package com.lantaren.lib.core.presentation.viewmodel

interface ValidateEditText {
    fun validate(editable: String):Boolean
}
