/*
 * Lists the screens of the my-documents flow, and each constant's route string is the same as its
 * own name.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.navigation

enum class MyDocumentsNavigation(val route: String) {

    MY_DOCUMENTS_LIST("MY_DOCUMENTS_LIST"),
    ALL_DOCUMENTS("ALL_DOCUMENTS"),
    CHOOSE_DOCUMENT_TYPE("CHOOSE_DOCUMENT_TYPE"),
    DOCUMENT_DETAILS("DOCUMENT_DETAILS"),

}
