/*
 * Shows a single attribute credential. A full-screen gradient sits beside a column that holds a
 * header with the item's title, a card with its data text and a button wired to onDeleteClicked.
 * The theme picks its dark variant from the system setting. The preview renders the view with
 * sample values and a delete action that does nothing.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.details.composeviews

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.qualevik.glide.person.domain.mydocuments.model.AttributeCredentialDocumentItem
import com.qualevik.glide.person.presentation.screens.compose.CardWithText
import com.qualevik.glide.person.presentation.screens.compose.GradientBackground
import com.qualevik.glide.person.presentation.screens.compose.theme.GlideTheme
import com.qualevik.glide.person.presentation.screens.compose.theme.buildTypography
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.composeviews.components.MyDocumentHeader
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.composeviews.components.MyDocumentsTextButton

@Composable
fun MyDocumentAttributeCredentialView(attributeCredentialDocumentItem: AttributeCredentialDocumentItem, onDeleteClicked: () -> Unit) {
    // isSystemInDarkTheme is read during composition, so a change to the system setting switches
    // the theme on the next recomposition.
    GlideTheme(
        typography = buildTypography(),
        darkTheme = isSystemInDarkTheme()
    ) {
        // The gradient is a sibling of the Column rather than its parent, so its fillMaxSize does
        // not size the column's content.
        GradientBackground(
            modifier = Modifier
                .fillMaxSize()
        )
        // The plain Modifier gives the column no size, so it wraps its children, and
        // Alignment.Start keeps the header and card at the start edge.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MyDocumentHeader(title = attributeCredentialDocumentItem.title)
            CardWithText(text = attributeCredentialDocumentItem.data)
            // align is the ColumnScope modifier, so only this button is centered while the other
            // children stay at Start.
            MyDocumentsTextButton(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                onClickAction = onDeleteClicked
            )
        }
    }
}

@Preview
@Composable
fun PreviewAttributeView() {
    // The five constructor strings are positional, and the trailing empty lambda is the no-op
    // onDeleteClicked.
    MyDocumentAttributeCredentialView(
        AttributeCredentialDocumentItem("0",
            "Last Name",
            "",
            "Smith",
            "")) {}
}
