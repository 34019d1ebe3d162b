/*
 * An exception that carries a fixed wrong-document-type message.
 */
package com.qualevik.glide.person.presentation.screens.mrz.sdk

internal class ScanDocumentTypeException : Exception("Wrong Document Type ")
