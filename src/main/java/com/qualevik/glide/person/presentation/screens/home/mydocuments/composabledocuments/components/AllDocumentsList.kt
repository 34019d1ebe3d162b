/*
 * Lays out documents in a lazily built column with one SelectionItemView per item, and reports a
 * tap as that item's id. DocumentCredentialItem rows show their credential type's icon and date
 * added. Every other row shows a help icon, and its date falls back to "/" unless the item is a
 * LongLivedCredentialDocumentItem.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.mydocuments.model.DocumentCredentialItem
import com.qualevik.glide.person.domain.mydocuments.model.DocumentItem
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details.LongLivedCredentialDocumentItem

@Composable
fun AllDocumentsList(
    documentsList: List<DocumentItem>,
    modifier: Modifier = Modifier,
    onClick: (id: String) -> Unit
) {
    val documentsSize = documentsList.size

    LazyColumn(modifier = modifier) {

        items(
            count = documentsSize
        ) { index ->

            val documentItem = documentsList[index]
            val title = documentItem.title
            val subTitle = documentItem.subTitle
            val dateAdded = getDateAdded(documentItem)

            // The click lambda captures this row's document, so the caller receives only its id.
            SelectionItemView(title,
                subTitle,
                dateAdded,
                onClick = {
                    onClick(documentItem.id)
                },
                mainImageRes = if (documentItem is DocumentCredentialItem) documentItem.documentCredentialType.icon else R.drawable.ic_help

            )

        }

    }

}

/**
 * Only two types carry a date, so a plain DocumentItem, like the preview's, yields "/". A
 * LongLivedCredentialDocumentItem keeps its own date but still gets the help icon, because the
 * icon check matches only DocumentCredentialItem.
 */
private fun getDateAdded(documentItem: DocumentItem): String = when (documentItem) {
    is DocumentCredentialItem -> documentItem.dateAdded
    is LongLivedCredentialDocumentItem -> documentItem.dateAdded
    else -> "/"
}

@Composable
@Preview
fun PreviewAllDocumentsList() {
    val idAnnual = "id"
    val titleAnnual = "title"
    val subTitleAnnual = "sub"
    val dummyDocumentListAsList = mutableListOf(DocumentItem(idAnnual, titleAnnual, subTitleAnnual, false))
    AllDocumentsList(documentsList = dummyDocumentListAsList, onClick = {})

}
