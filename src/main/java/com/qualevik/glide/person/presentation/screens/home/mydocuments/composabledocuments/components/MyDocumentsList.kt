/*
 * Shows credential document details as rows of labels and values. Each list composable turns its
 * fields or items into MyDocumentsListItem calls, and that call draws one row: the label at the
 * start, a flexible spacer, then the value aligned to the end. The document list and the
 * long-lived credential list always show the same three labels. The attribute list and the
 * biometric list show one row per item, in list order, and nothing when the list is empty.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.mydocuments.model.AttributeCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.BiometricCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.DocumentCredentialItem
import com.qualevik.glide.person.domain.mydocuments.model.DocumentCredentialType
import com.qualevik.glide.person.presentation.screens.compose.theme.GlideTheme
import com.qualevik.glide.person.presentation.screens.compose.theme.veriflyColors
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details.LongLivedCredentialDocumentItem
import com.qualevik.glide.person.utils.MarkdownText

/**
 * The labels are fixed literals, and the values come straight from the item's title, subTitle and
 * dateAdded with no formatting.
 */
@Composable
fun MyDocumentsDetailsDocumentCredentialList(
    documentCredentialItem: DocumentCredentialItem
) {
    Column {
        MyDocumentsListItem(
            key = "Document Name",
            value = documentCredentialItem.title,
        )
        MyDocumentsListItem(
            key = "Document Description",
            value = documentCredentialItem.subTitle,
        )
        MyDocumentsListItem(
            key = "Date added",
            value = documentCredentialItem.dateAdded
        )

    }
}

/**
 * Shows the same three labelled rows as the document credential list, but reads them from a
 * LongLivedCredentialDocumentItem.
 */
@Composable
fun MyDocumentDetailsLLCList(
    longLivedCredentialDocumentItem: LongLivedCredentialDocumentItem
) {
    Column {
        MyDocumentsListItem(
            key = "Document Name",
            value = longLivedCredentialDocumentItem.title,
        )
        MyDocumentsListItem(
            key = "Document Description",
            value = longLivedCredentialDocumentItem.subTitle,
        )
        MyDocumentsListItem(
            key = "Date added",
            value = longLivedCredentialDocumentItem.dateAdded
        )
    }
}

/**
 * Emits the rows directly, without a Column of its own, so how the rows are arranged depends on
 * the layout that calls this function.
 */
@Composable
fun MyDocumentsAttributesList(
    list: List<AttributeCredentialDocumentItem>,
    modifier: Modifier = Modifier,
) {
    list.forEach {
        MyDocumentsListItem(
            key = it.subCat,
            value = it.data
        )
    }
}

/**
 * Unlike the attribute list, this wraps its rows in a Column and shows each item's title as the
 * value, with subCat as the label.
 */
@Composable
fun MyDocumentsBiometricList(list: List<BiometricCredentialDocumentItem>) {
    Column {
        list.forEach {
            MyDocumentsListItem(
                key = it.subCat,
                value = it.title
            )
        }
    }
}

@Composable
fun MyDocumentsListItem(
    key: String,
    value: String,
    modifier: Modifier = Modifier
) {
    // Each row opens its own GlideTheme scope and passes the system dark-mode flag that is current
    // when the row is composed.
    GlideTheme(
        darkTheme = isSystemInDarkTheme()
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = key,
                modifier = Modifier.padding(end = 16.dp),
                color = MaterialTheme.veriflyColors.bodyTextColor
            )

            // Weight 1f takes all the width the two texts leave free, so the label stays at the
            // start and the value is pushed to the end edge, whatever the label lengths are.
            Spacer(modifier = Modifier.weight(1f))

            // CenterVertically overrides the Row's Top alignment for the value only. The 8dp
            // bottom padding is on the value but not on the label, so it is what separates stacked
            // rows.
            MarkdownText(
                text = value,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(bottom = 8.dp),
                color = colorResource(id = R.color.green),
                textAlign = TextAlign.End,
                disableLinkMovementMethod = true
            )
        }

    }
}

@Composable
@Preview(showBackground = true)
fun PreviewMyDocumentsList() {
    val mList = mutableListOf<AttributeCredentialDocumentItem>().apply {
        add(
            AttributeCredentialDocumentItem(
                "",
                "Title",
                "Subtitle",
                "First Name",
                "John"
            )
        )
        add(
            AttributeCredentialDocumentItem(
                "",
                "Title",
                "Subtitle",
                "Last Name",
                "Smith"
            )
        )
    }

    // The preview composes only the document credential list, so it shows the three fixed rows for
    // a passport-type item.
    MyDocumentsDetailsDocumentCredentialList(
        DocumentCredentialItem(
            "",
            "Title",
            "Subtitle",
            "subCat",
            "Body",
            arrayListOf(),
            "",
            DocumentCredentialType.PASSPORT,
            ""
        )
    )
}
