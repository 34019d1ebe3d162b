/*
 * Annotation holding the two string constants that mark an add action or an edit action.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.add

@Retention
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class ActionType {

    companion object {

        const val ADD = "add"

        const val EDIT = "edit"
    }
}
