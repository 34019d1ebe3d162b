/*
 * Maps between the domain LongLivedCredential and its view model, copying id, title, subTitle,
 * bodyText and images as they are.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments

import com.qualevik.glide.person.domain.mydocuments.model.LongLivedCredential

/**
 * The domain dateAdded is not copied, since the view model has no field for it.
 */
fun LongLivedCredential.toLLCView(): LongLivedCredentialView {
    return LongLivedCredentialView(
        id = this.id,
        title = this.title,
        subTitle = this.subTitle,
        bodyText = this.bodyText,
        images = this.images,
    )
}

fun LongLivedCredentialView.toLLC(): LongLivedCredential {
    return LongLivedCredential(
        id = this.id,
        title = this.title,
        subTitle = this.subTitle,
        bodyText = this.bodyText,
        images = this.images,
        // The view carries no date, so the credential comes back without one.
        dateAdded = null,
    )
}
