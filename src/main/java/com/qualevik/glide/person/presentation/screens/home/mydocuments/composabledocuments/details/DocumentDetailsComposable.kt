/*
 * Renders the details screen for one stored credential. The main composable reads the view model's
 * state flow, asks it to load the document for the given id, and then collects the view model's
 * action stream for as long as the screen stays in composition. Two boolean states, one for the
 * error dialog and one for the delete confirmation, are shared by the scaffold callbacks, the
 * action collector and the dialogs. Depending on the state, the screen shows a spinner, a standard
 * document view or a long-lived credential view. Both views share one themed, scrolling card
 * wrapper and an image carousel whose current page picks the image sent to the fullscreen handler.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.mydocuments.model.AttributeCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.DocumentCredentialItem
import com.qualevik.glide.person.domain.mydocuments.model.DocumentCredentialType
import com.qualevik.glide.person.presentation.screens.compose.Carousel
import com.qualevik.glide.person.presentation.screens.compose.GradientBackground
import com.qualevik.glide.person.presentation.screens.compose.theme.GlideTheme
import com.qualevik.glide.person.presentation.screens.compose.theme.buildTypography
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsRoutes
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.DialogButton
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.DocumentDetailsCard
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.DocumentDetailsHeader
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.DocumentsText
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.MyDocumentDivider
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.MyDocumentDetailsLLCList
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.MyDocumentsAttributesList
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.MyDocumentsBiometricList
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.MyDocumentsDetailsDocumentCredentialList
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.ScaffoldWithDeleteTopBar
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.Spinner
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.VeriflyDialog
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.ViewFullscreenButton
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.dialog.InternalErrorDialog
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsViewModel
import com.qualevik.glide.person.utils.extensions.findActivity
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

/**
 * Shows the details of a single document.
 */
@Suppress("LongMethod")
@Composable
fun DocumentDetailsComposable(
    myDocumentDetailsViewModel: MyDocumentDetailsViewModel,
    credentialId: String?,
    myDocumentsRoutes: MyDocumentsRoutes
) {
    // collectAsState subscribes to the view model's state flow, so each new DocumentDetailsState
    // emitted there recomposes this function and changes which branch of the final when is drawn.
    val uiState: State<MyDocumentDetailsViewModel.DocumentDetailsState> =
        myDocumentDetailsViewModel.getDocumentState.collectAsState()
    // The scaffold state is created here rather than inside ScaffoldWithDeleteTopBar so that the
    // same instance can also be handed to the action collector, which therefore shares one
    // scaffold with the visible screen.
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    // The error flag is remembered across recompositions and is shared with the action collector
    // and InternalErrorDialog, so any of them can open or close the dialog by writing the value.
    val errorDialogState = remember { mutableStateOf(false) }
    // The delete flag works the same way: the top bar's delete button sets it to true, the
    // dialog's negative button clears it, and the collector also receives it.
    val deleteDialogState = remember { mutableStateOf(false) }

    // Keying on Unit means this block starts once when the screen enters composition and is
    // cancelled when it leaves, so the fetch is not repeated on recomposition.
    LaunchedEffect(Unit) {
        // With a null id no document is requested, and the screen then shows whatever state the
        // view model already holds.
        credentialId?.let {
            myDocumentDetailsViewModel.getDocument(credentialId.toString())
        }
        // collect suspends this coroutine for as long as the flow keeps emitting, which is why the
        // fetch above must come first; anything placed after this call would run only once
        // collection ends.
        myDocumentDetailsViewModel.actions.collect(
            DocumentDetailsActionCollector(
                this,
                scaffoldState,
                coroutineScope,
                myDocumentsRoutes,
                deleteDialogState,
                errorDialogState
            )
        )
    }
    // findActivity resolves the composition's context to its activity, and the help callback below
    // needs that activity to open the help destination.
    val context = LocalContext.current.findActivity()

    val title = stringResource(R.string.my_documents_top_bar_title)
    // The delete callback is wrapped in remember keyed on the dialog state, so the top bar gets
    // the same lambda instance on every recomposition instead of a new one each time.
    ScaffoldWithDeleteTopBar(
        topBarTitle = title,
        onBackClicked = { myDocumentsRoutes.composeNavController.popBackStack() },
        onHelpClicked = { myDocumentsRoutes.goToZendeskHelp(context) },
        onDeleteClicked = remember(deleteDialogState) { { deleteDialogState.value = true } },
        scaffoldState = scaffoldState
    ) { paddingValues ->
        if (errorDialogState.value) {
            // The dialog receives the shared flag as well as a dismiss action, so it can read or
            // change its own visibility.
            InternalErrorDialog(
                errorDialogState
            ) {
                // The flag is cleared before navigating back, so the dialog is not shown again if
                // this screen is recomposed during the pop.
                errorDialogState.value = false
                // An internal error always leaves the details screen, because no document content
                // can be shown after it.
                myDocumentsRoutes.composeNavController.popBackStack()
            }
        }

        // The delete dialog is drawn above the content only while the flag is true, and its text
        // is built from the current state at that moment.
        if (deleteDialogState.value) {
            // The name placed in the prompt comes from a string resource for standard documents
            // and from the raw title for long-lived credentials. Any other state, such as Loading,
            // yields an empty string, so the prompt is formatted with no name.
            val friendlyName = when (val state = uiState.value) {
                is MyDocumentDetailsViewModel.DocumentDetailsState.Success -> stringResource(
                    state.fullDocumentCredentials.documentCredentialItem
                        .documentCredentialType.friendlyName
                )
                is MyDocumentDetailsViewModel.DocumentDetailsState.SuccessLLC ->
                    state.longLivedCredentialDocumentItem.title
                else -> ""
            }
            // The positive button triggers the delete request, and the negative button only hides
            // the dialog. What happens after a delete is left to the view model's actions and
            // state.
            ShowDeleteDialog(
                deleteDialogState,
                {
                    // A null id makes the positive button do nothing, because there is no
                    // credential to delete.
                    credentialId?.let { myDocumentDetailsViewModel.deleteDocument(it) }
                },
                remember(deleteDialogState) { { deleteDialogState.value = false } },
                friendlyName
            )
        }
        // The when statement picks the body from the latest state. States other than Loading,
        // Success and SuccessLLC draw nothing inside the scaffold.
        when (val result = uiState.value) {
            is MyDocumentDetailsViewModel.DocumentDetailsState.Loading -> {
                // Each time the state is Loading, both dialog flags are reset to false, so neither
                // dialog stays open over the spinner, whatever the collector set before.
                errorDialogState.value = false
                deleteDialogState.value = false
                Spinner()
            }
            is MyDocumentDetailsViewModel.DocumentDetailsState.Success ->
                MainViewDocumentCredential(
                    result.fullDocumentCredentials,
                    { myDocumentDetailsViewModel.navigateToFullScreenView(it) },
                    paddingValues = paddingValues
                )
            is MyDocumentDetailsViewModel.DocumentDetailsState.SuccessLLC ->
                MainViewLlc(
                    result.longLivedCredentialDocumentItem,
                    { myDocumentDetailsViewModel.navigateToFullScreenView(it) },
                    paddingValues
                )
            else -> {/*No action*/}
        }
    }
}

/**
 * The wrapper applies the app theme, with dark mode taken from the system setting. It draws a
 * full-size gradient first, so the scrolling column is layered on top of it, and it places the
 * given content inside a details card that receives the scaffold padding.
 */
@Composable
private fun MainViewTheme(
    paddingValues: PaddingValues,
    content: @Composable () -> Unit
) {
    GlideTheme(buildTypography(), isSystemInDarkTheme()) {
        GradientBackground(Modifier.fillMaxSize())
        // verticalScroll lets the card grow taller than the screen, for example with a long
        // attribute list, while the gradient behind it stays fixed.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            DocumentDetailsCard(paddingValues) { content() }
        }
    }
}

/**
 * This view shows a standard document in order: a header with its localized type name, an image
 * carousel with a fullscreen button, the document's own fields, and then its attributes and
 * biometric entries under a second section title.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun MainViewDocumentCredential(
    fullDocumentCredentials: FullDocumentCredentials,
    onFullScreenClicked: (String) -> Unit,
    paddingValues: PaddingValues
) {
    MainViewTheme(paddingValues) {
        // The 16 dp padding is applied inside the card, on top of the scaffold padding that
        // MainViewTheme passes to DocumentDetailsCard.
        Column(modifier = Modifier.padding(16.dp)) {
            DocumentDetailsHeader(
                stringResource(
                    fullDocumentCredentials.documentCredentialItem.documentCredentialType.friendlyName
                )
            )
            MyDocumentDivider()
            // The pager state is shared between the carousel and the fullscreen button, so the
            // button always refers to the page the user has swiped to.
            val pagerState = rememberPagerState()
            Carousel(fullDocumentCredentials.documentCredentialItem.images, pagerState)
            // On click, the image string at the current page index is passed to the callback. For
            // example, on page 1 of a three-image list the second image is sent to
            // navigateToFullScreenView.
            ViewFullscreenButton(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                onFullscreenClicked = {
                    onFullScreenClicked(
                        fullDocumentCredentials.documentCredentialItem.images[pagerState.currentPage]
                    )
                },
            )

            DocumentsText(stringResource(R.string.screen_document_details_section1_title))
            MyDocumentDivider()
            MyDocumentsDetailsDocumentCredentialList(fullDocumentCredentials.documentCredentialItem)

            DocumentsText(stringResource(R.string.screen_document_details_section2_title))
            MyDocumentDivider()
            // Attributes and biometrics are listed one after the other under the same second
            // section title, with no divider between them.
            MyDocumentsAttributesList(fullDocumentCredentials.attributeCredentialList)
            MyDocumentsBiometricList(fullDocumentCredentials.biometricCredentialList)
        }
    }
}

/**
 * This view shows a long-lived credential, using the same structure as MainViewDocumentCredential.
 * It differs in that its header uses the item's title directly and it has a single detail section
 * with no attribute or biometric lists.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun MainViewLlc(
    longLivedCredentialDocumentItem: LongLivedCredentialDocumentItem,
    onFullScreenClicked: (String) -> Unit,
    paddingValues: PaddingValues
) {
    MainViewTheme(paddingValues) {
        Column(modifier = Modifier.padding(16.dp)) {
            DocumentDetailsHeader(longLivedCredentialDocumentItem.title)
            MyDocumentDivider()
            val pagerState = rememberPagerState()
            // The carousel and the fullscreen lookup both use the same images list and the same
            // pager state, so the page index stays in step with the list.
            Carousel(longLivedCredentialDocumentItem.images, pagerState)
            ViewFullscreenButton(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                onFullscreenClicked = {
                    onFullScreenClicked(longLivedCredentialDocumentItem.images[pagerState.currentPage])
                },
            )
            DocumentsText(stringResource(R.string.screen_document_details_section1_title))
            MyDocumentDivider()
            // All the long-lived credential's fields are rendered by this one list composable, so
            // this view has no second section.
            MyDocumentDetailsLLCList(longLivedCredentialDocumentItem)
        }
    }
}

/**
 * Builds the delete confirmation from string resources. The subtitle resource is used as a format
 * pattern, and friendlyName is inserted into it. The title, subtitle and both button labels are
 * then handed to VeriflyDialog together with the shared visibility flag, and each button runs the
 * callback it was given.
 */
@Composable
private fun ShowDeleteDialog(
    dialogState: MutableState<Boolean>,
    onDeleteClicked: () -> Unit,
    onBackClicked: () -> Unit,
    friendlyName: String
) {
    val title = stringResource(R.string.popup_delete_document_title)
    // String.format fills the resource's placeholder with the document's name, so an empty name
    // from the caller gives a prompt with a blank in that position.
    val message =
        String.format(
            stringResource(R.string.popup_delete_document_subtitle),
            friendlyName
        )
    VeriflyDialog(
        dialogState = dialogState,
        title = title,
        subtitle = message,
        positiveButton = DialogButton(
            stringResource(R.string.popup_delete_document_positive_button),
            onDeleteClicked
        ),
        negativeButton = DialogButton(
            stringResource(R.string.popup_delete_document_negative_button),
            onBackClicked
        )
    )
}

/**
 * The preview renders only the standard document body, with zero padding, without a view model,
 * scaffold or dialogs, so the layout can be checked in isolation.
 */
@Preview
@Composable
fun PreviewDocumentDetailsComposable() {
    // The sample has a single embedded base64 image, so the carousel has one page. The attribute
    // list repeats entries so that the scrolling layout can be seen, and the biometric list is
    // empty.
    val credentialsFull = FullDocumentCredentials(
        documentCredentialItem = DocumentCredentialItem(
            "",
            "title",
            "subtitlesubtitlesubtitlesubtitlesubtitlesubtitlesubtitlesubtitlesubtitlesubtitlesubtitlesubtitlesubtitlesubtitlesubtitlesubtitlesubtitlesubtitle",
            "PASSPORT",
            "",
            mutableListOf(
                "/9j/4AAQSkZJRgABAQEAYABgAAD/2wBDAAUDBAQEAwUEBAQFBQUGBwwIBwcHBw8LCwkMEQ8SEhEPERETFhwXExQaFRERGCEYGh0dHx8fExciJCIeJBweHx7/2wBDAQUFBQcGBw4ICA4eFBEUHh4eHh4eHh4eHh4eHh4eHh4eHh4eHh4eHh4eHh4eHh4eHh4eHh4eHh4eHh4eHh4eHh7/wgARCAJYAlgDASIAAhEBAxEB/8QAHAABAQACAwEBAAAAAAAAAAAAAAcCBgQFCAED/8QAFgEBAQEAAAAAAAAAAAAAAAAAAAEC/9oADAMBAAIQAxAAAAGsDIAAAAAAAAAAAAAAAAAAFABAAAUAEAAAAAAAAAAAABQAAAAAAAAAAAQFBAUAAAAAAAAAAAAAAAAAEBQQAFBAUAAAAAAAAAAAEABQAAQFAAAAAABAUAAAAEBQAAQAFAAAAABAUAAAAAAAAAAEBQAAAQFAAAAAAABAUAAAAAEBQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAQAAFAAAAABAUAAAEBQAAAQFAAAAAAAAAAAAAAAAAAABAUAEBQAAQFAABAUAAAAAAAAAAAAAAAAAAAAAAAAAAAEBQQFBAUAAAAAAAEBQAQFAABAAUAAAAAAEBQAAAAQAFAAAAABAUAAAAAAAAAAAAAAAAAAAAAAAAAAAAEBQAAAQFAAAAAAAAAAAABAUAAAAAAAAAAAAAAAAAEAABQAAQFBAUAAAEBQAQ16aFW1iXK3r8NMVvfbS5F47bzjsRbGv7BAKAAAAAACAoAAAICggKCAoAAAAAAAAAAAACb8fQbPvwoAAAD7RpwPRyYU/IFAAAAAAAAAAAAAABAUAAAAAAAAAAABpu2QSzhCgAAAAAFdkXNPQL8v1zQQFAAABAUAAAAAAEAABQQFAABAUAAAAE0aVbRq9BQAAAAAAFW3iNWWAlAAAABAUAAAEBQAAQFBAUAEBQAAAQFAGJ5+4n35qAAAAAAAAcz0F5y9FxkJQAAAAAAAAAAAQAAFAAAAABAUAAEBWOQ8549h1+oAAAAAAABl6Lgd9gJQAAAAAAAAAAAAAAAAAAAAAAAAAAJFp1jjlgUAAAAAABuVc1Ta4CUAAAAAAAAAAAAAEBQAAAAAQFAAAAA+Qy6dFZDmeFAAAAAAO76e3R3n0gAFAAAAAABAUEH1fgAQFAAAAAAAAAAAABAXTZL6M1eyMuZw6AAAAZcqtRxtxIBQAAAAAAAAAAAAAQAFBAAAUAAAAEBQB0SdzpGhdTXoTlQOsHdT+lI8/cL0b0tQxXeOSpXe3Izu1J+nG5LW47rTp91teiv0hFaO9EoAAIACgAgAKAACAAoAAAAAICgAAACbJz5dg0AA2rfIyj0Xn537wtiTfsVNJusLTrMg/E2nVigGeAqu8+caLFJEoAAAAAAAAAAAAAAAAAAAAAAA09Opm5oAAAAAAAAAAABSaL5xr8beJQAAAAAAAAAAAAAAAAAAAAAOuhWyanYFAAAAAAAAAAAAAORxxfuwj1hyBQAAAAAAAAAAAAAAAAAAAGv7BH01EaAAAAAAAAAAAAAALdEdviviUAAAAAAAAAEABQAAAAAAAON59rkgsCgAAAAAAAAAAAAAGeA9DcjUduyBQQFBAUAEBQQFBAUAEBQAAAAJlPtt1KwKAAAAAAAAAAAAAAAoNNj9ggJQAAAAAAAAAQFAAAAAAAAiut7LrVgUAAAAAAAAAAAAAABstpi9ogJQQFAAABAUAAEBQAAAAAAANT6mhEnWFIE1wpomGNR+1LMaoJT8q4k/ysiTfK0JKrQkqtCTKyJP8AauJTlVBLftREwypqJrlSFTrOhI1TaxQAAAAAAAAAAAAAQFAAAAAAAAAAAAABAUAAAAAAAAAAAAAAAAAEBQAQFAAAAAAAAAAAAAAAABAUAAAAAAAAAAAAAAEABQAAAAAAAAAAAAAAAAQFAAAAAAAAAAAAAAAAAAABAUAAAAAAAAAAEBQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAQAFAAABAUAAAAAAAAAAAEABQAAQFAAAAAABAUEBQAQAFAABAUAAAAAAAAAAAEBQAQFAAAAAAAAAAAABAAUEBQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAQFBAUAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAEBQAAAQAFAAAAAABAUAAAAAAAAAAAAAAAAAAAAAD//xAArEAABAwQBBAECBwEAAAAAAAAEAgMFAAEGUBYTFDBAESAhEBIjMTVgoDL/2gAIAQEAAQUC/wA/xckELT+TDppeTE3rkh1IyYm1MZMOqhJEIr+hycsKDR8yaX4AJk0SoyWFO/oE3PXq/wA3v4bXva8JO/fe5JLdRXlxuW6d93k0j2rHnxmR7pjcvuJZZNIWUV5wSFiFMuJea3GXk9MT0cQJ6ge4yh7qy3o4u90pbcGr6pvogr6Ru3X9k3/f0bfun/nbK+6VW+Feii3yq37beTb6Uj6MW31ZLcZax05L0cSY6kluMoF7iN9HFxe3jdxe1r2mQrgneeFCucdb7W3M2BY8RxCm1+VtCnFwoFgBN3kER3aVWulXjTa6lY/E9onezMO0dYsZ8R3whivluw0O0DbduLQ2grJGEPikNEs0SOyS2fjd6JEJGv8ASMISTePxu9DMMjN0UQ0MyLkbC321ocRt5WUHATIyBJy6jziAXYuYGNt+F7WvZ+Kj3qXjgF640JSMcAtTEVHs1a1rW/CUmBgqkDSDnajpEkFcXJjnp2s5OWYpalLX9EfOGC0HOgP0hSVp+la0oSZOgMVIThhX0oWptcHOJf2mQTXzfwNOus3Zm5Juk5IdauTFUvJDr07NyTlOuuu38GPzWyySX+PaxuX+dhkcn2jPt45J94zrZEtAQhDzhD3tjvODvR5SDRdZkp3dG+7jJ3amaufM7OO9+BM7yP1WVFdeR9/FSuhI6kp2zAy1XWv321XQ4K7Z8bUZY904vQ4m91IvUZo5+tocLc/V1GWK/NL6HE1flltRkv8AM6HGf5nUZNb4mdDjFvmZ1EnCNHFXxhuuLpri9cXVXGHK4w9XGH64yTXGSq40XXGjK40bXGzq42dXGzq42dXGzq42dXGzq42dXGzq42dXGzq40bXGjK40XXGSq4yTXGH64w9XGHK4wquL1xdNWxhuouEaBK/z4f/xAAUEQEAAAAAAAAAAAAAAAAAAACg/9oACAEDAQE/ATSf/8QAFBEBAAAAAAAAAAAAAAAAAAAAoP/aAAgBAgEBPwE0n//EAD8QAAECAgIOBwcDBQEAAAAAAAECAwARBFASEyEiMTM0QEFScZGS0SMwUWGBobEQIDJygpPhFGBiQnOgo8Gi/9oACAEBAAY/Av8AH+k7SEWWqLpjoaO4vaZReUdobZmPgY4Tzi/o7StkxHTUdxGwzjoaQgnVNw/sOxJtjuomCLO1N6qOoAs7a3qrixSbB3UV+wDR6Cr5nOUTN09VMGRgUenK+VznXyqHRlXg+NQ093XJodJVeG4hR0d1efp2j0rg4RmH6d09M2OIV0p1ZklAmYW+vCo7swQ+jCk74S6gzSoTFcooyTddMzsGZLo6jdaNzYa5WNDYscyQnQ4CmuXnNZwnzzJhzVcB864OzNBW5gjMgO+uaQ32OHMqO32uCuQ7odTPxzIu6Gk+ZrkuJF+zfeGnMgtQv3b7w0VzIwpv+g3UbMwS3LoxdXsiQrooFx1N1BgoWClQuEdcEIFkpVwCAjC4q6s15+oYEnxhGvBSoSIwjrAlImTgEW98TfP/AIr62Ik2/rdu2LW+2Un16q1sNlR9Iti+kf1uzZXhW4oJSMJMBLDZdRO+Vg3QHWVhST7LW+2Fp74KqE5P+C+cSfZWjaLnvSYZWvwuQFU1z6Ec4tbLYQnu9hdeWEpEFL7ZaRO9Vh3wFoUFJOAiuL6/d0IETeXe6EDAPZZsK2p0GAmdre1D/wA9siJiL6io+m56RcLqdioxz/lF8XVfVF5RUfVd9YkBL2lM7a9qD/sWb6tidA9k2VXulBwGLw2LulBrY0eiEKd0r0JgrWoqUcJPuhKzb0disO+JKXaVdi+cWSFBQ7R71ktQSO0mJJXbldiMG+ClBtCOxOHf7oWhRSoYCIFHpZCXdC9Cq0VRaGruW4PQdTNpxaD/ABMoyiy+YAxdbYV4GMnZ84uNsJ8DzjKLH5QBE3XFrP8AI9Smi0xXchw+hrJVDoyv7ih6Z0mhUpV3A2s+lYWhk9OscIzy0PHp0DiFXKfXowDtMKedM1qMzniXmjJSTMQl9GnCOw1bakHomrg7zn1pWeidubDoqxSknpF3qKgQpR6RF6uq7UDeMiXjpqC0k3jwl41U48cCElUKWq6VGZqBK0mRSZiG3k4FpCqpsBhcUBUVgcLaiKpo7XYkqqKkM9oCqpI1UAVFLWbIql7w9KiZ8fSqXvD0qJrYfSqS+p9SCRKQEZYvgjLT9v8AMZb/AK/zGWD7f5jK08EZUjhjKWtxjKGvOMez5xjmPOMcxvMY1jeeUY1jeeUYxjeeUYxjiPKPjY4jyj42OI8o+NjiPKMYxxHlGMY3nlGNY3nlGNY3nlGOY3mMcx5xj2fOMoa84ylvcYypHDGVp4Iywfb/ADGW/wCv8xlp+3+YyxfBFvS8pZlKRH+Pj//EACsQAQAAAwUIAgMBAQAAAAAAAAEAESExQVBRYUBxgZGhwdHwMLEQIOGgYP/aAAgBAQABPyH/AD/TIQXvQIQTUSPeEqHq8EVYxZVavJCAaiR7RJhDedB/4MxyZbG9uhhZzS5tr8DFGX0+TaQQZmavBvx9QJtCJyUSoP15QlKpVW/4ibgqIySHvRRfrygZ1MdWsFJ1vJp8y3qDW82mOOMvXJbm8fOwPXdEtubwxqbOVtCL5dBkuNgzT0ZLyJdpn0cZeQHsbWXLYqsk57s588ZWf0h+3q7E7jXP2dTGXTZ9bWxKK9iGMKbyUKadici5MOaZhi4kMyEQtGWxIdaggyJpjC2QS+6dNioVMm905vTGUNJF4FHtsU+Stegd8ZaYCS+nHhsSyMWf048cZQAIkkb4KY2/n/FmwINWv9ONkAAACgGNSeOJeW5hL4zFo/Ml9UhasNSXFfLcY4TDHuHmFgOklo/I+B0gtWDIw6GTzjyZRFymnyhzdnlqG/4gF+eW83QGQQuU0+WOChyaJBAfbV3NHmLz85do5fhizXCzxBWSsyvDyjfEv2LP23/KfZZCWSlsyvHwgSb3C3z+L78zfoZw+00dzRAA8miY4xI7mE3145ET3At082/8UDRtqjqQ2c0trqv/AC6Elok4WU7nNEn18+yK/e8Ib4GyfRCwrc/6oJCBYBL8ljkFs3roqmhZUHQ/Fblt88W+JfkRX13mZi1x0LbcZsPqGaJq/qJJG9o3QFFvonZAxFsWZ+zYFyRAqo9TsQJNG9q3/qacM0SRi4aVlvMnFFkKWhb6W/Dr2pYUOjl1y2PrOu8U/d1gWXHqE6Jjl1y2Nf1K/Co+qH9MSZLTsd099q30AW6u2Ib+qOdvyhZs2rtRMZjJI34U87fnh1aexyoisZo2yu94ineU86MNn06rKsvXtt0tkVHOy9dsMpEcybXgYBW05kWPEwuaz3o3ThgFkLkOzxxwrrrskQ/E0TVwCTmRNSLGZmkzCa1S4NKv1gUjafBrU+8JmhbY4su2BSXNicGXfCfcWm98Clvsh7YS56fbwJS1j78J3yH0YFuGvVhJlOoKUi58j5huIRyCJuYxu+e8w3HPww1lcuD6ztD/AHvCPYO3yEJlzw4YMPFyYQ9g7Qf3vCD13aM7lwL2OLzn4L/nvMF9GGaEXkJe+R8wCL2AhX/Pj//aAAwDAQACAAMAAAAQ/wD/AP8A/wD/AP8A/wD/AP8A/wD/AP8A/wD/AP77/wD/APvv/wD/AP8A/wD/AP8A/wD/AP8Avvvvvvvvvvvv/v8A7777777777777777777/AO//APv/AL77777777777/3777/7777z77/7z7773777/wD++++++/8Avvvvvvvvvvv/AL777/77777777/777z77/777777777777777z7777z777777777777/AP8A/vvvvvv/AL7773777737777777777777z777777/AO+/+++/+++/+++++8++++++++++++++++++++++/wDv/v8A77777777/wC+/wDvPv8A/wC++++8+/8AvvPvvf8A777777/7777777777777777777777777777737777/7777777777777/AO+++++++++++++++++9/wD/AL77/wA/++889+8/7DwS13+++8+++/8Avvvv/v8A7/77777777777774kAAAAAB/777777z7777777z/AO++++++++++++pAAAAAAAE2/wDvvPvfvvPvvvvf/wD7/wC++/8AvvvvvwkAEEAAAAFfvvvvv/vvvv8A777/AO/8+/8Avvvv/PuoAAAAAAAAPfvvvvvvPvvvvP8A3/777777/wC+8/8APiAAAAAAAALfvvvvvvvvPvvvvPvvvvvvvvvvvvvggAAAAAAAHfvvvvvvvvvvvvvP/vvvvvv/AL7z776kwQwQAQQ7337777z7737/AK+9++++8++++++8+/8AqSAAAADn/PvvvvvvPvvvvvvf/v8A/wD+++++/wDvO+/b5Ry1W09fvvvffvv/AH777/3777777/77777tABAL3HUpABBX7777z7777777z77777777777+gAAAAAAAAAAAD/77777777777z777777z777yIAAAAAAAAAAAAABfz77zzzz77zz7777777776sAAAAAAAAAAAAAABP77777777773/AO+++8++++KAAAAAAAAAAAAAAAQf+/8Av/vv/v8Az/773777774oAAAAAAAAAAAAAAAD3777777777z/AO++++++++CAAAAAAAAAAAAAAAAV+/8Avvvv/vvP/vvvvvvvvv8A98k331011320193977zz7777zz7777/7777777777777737777z77777777z7777377/AO+++++++++++++++8/+++8++8++8+++++/9+++++++++++++++++/8AvvvvvvvvvvvPvvvvvvvP/vvvvvvvvvvv/vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvPvvvvPvPvvvvPvPvvvPvPPvvv/AP77z7/77777777z777/AN+++9+++8+++/8AP/vv/fvvvfvvvvvvvPvvvv8Az737zz7z77777z77/wD+/wDPvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvP8A7/777777777z77777777z77z77z77z77777zz/77zz33z77zzz7/AM88+++8+8+888++88+8888+/8QAHBEAAgIDAQEAAAAAAAAAAAAAABEBUBBAYIAg/9oACAEDAQE/EPRrHh9rFNFNHVKleUIQsugYx9TOhGtNvFNGusoXwhCwhC9Ef//EAB0RAAMBAAMBAQEAAAAAAAAAAAABEUAgMFAxgBD/2gAIAQIBAT8Q/RiRCEITwEub3Loe5dL8Z+M9q6XtXQ3vT5N70hopSlL/ACDWtLg0NEZGTg1pXc1oS72pmWB5l4ywvKvmF/ctZWVlKUpSlKUpSsrK/wBEf//EAC4QAQABAgQFBAEFAQADAAAAAAERACExQVFhQFBxgaEQMJGxIGBwwdHwgJDh8f/aAAgBAQABPxD93H9pb/nf2p9qfZn2Z9qfZn9r+/7A5f8Aiz7cDb2+3PksTTsO+neKcKGD12BfVPHK0x8j9K21pQUOqI8tHhTidfb7p3BSlexGvaaz/QS74bidDKPnQpsNgOlP8l42KWVW64/kKIkiYNTZ2ioh/kvG1KljkAWuUfOpyF45EgBKrYKkaCcbdf8APbWlKgpKpxVcX2kEaLkGCJg0uWSPFf5760AEESRHE5M8PHXZhixTTgubbDE092emxiiwRzYDk2ww53MBydcyI0bg0u0rOX3s5GmMWpehNzYPZzfaeEeM2dSMEve1P6zZMg2HYIOAf9SosC2XZJK3L9iEnOcEwI3sMd18lGHAJNNAjzN7iHYfB+OfNALMfnBD7Q7ehwEIQJmyp9Ad+cYY1iCBbIPHBRAFvoh8TRctzdRcx8DSIXVngkLxBK3GXjm++IfJFEtC12eCAqRHdrasHjnDOICd7fBOCWRJTtPgPOXJyxkwl8S78EyeymLXC+J9uaZ/jKimAuxgfEUkvAMhbGsRLbiQgfE8eYcUz9wEgcR2qVLppirBOqldN+AfghLkXyVnXahhMAQAYBzoYJh1ozt2A2s5Uhk48CYR94fsR5UwBVnKwXmNg9g1u5/lnza1OiWBy6TBzwcodHImAYiZPuCHkTKLABi1q954uRvMXLAzXntu4QYPAD/2N8KGJ7pLXZDp7S9NjCC1wh1q544+vFw8nbDgHlkRwxwbrRDTCmWaYld4T5os7WS6zDFGj6almtLUcVuUOTHDA2gh7DrS+PMTJdDd2fxkojPmGMOrgd2hSHdPWyWOx61o250tVxW7f0HOt0usgxToXpVkBTDARXHOST7qNUY5NROcKLcwTnBXmx0GpaAK3sc26XphUUAbBOnT6EuUCVgP4KBtZ2rH0DvkBB6jT5via+RTJ2sR5HzWItThTJI84OXwfdBk+Br63Us1Ogh0D0yvQlwEsT+EbXdqUNmdqn2LdpoE0xW9jm2Q9aM3VARjFPMX1DkuXAvXvHROZk8JvhTpOvksVXH1KFERhGRo40IGRaXH5mrSpEIXYfaOlGjSQW6Jb8ghpKAu7asNVmKbrB0mig2S6LSw9iClVVVW6v4FR8+CzEwplmw6E5GTwu2HFvEMF6ijq3VkUMtR21rP2DmrAPDQgGeH0R9qJCMzWeK4C5rNSSUZjD5hRKN//CPtW8+A+X2L5Y1MXFFbmQn0u+tCJJh65cuIOvwpqpnq7a0eeIelKkXWjQ+urtpPL7VRktdbO1XO5ypERRlVleKQGIkRhHWrBIl642N4w+WduWpqA3MK4PXwC0pxDIGxoGAaRxkRpsg6iZiWTSrdokso4vTyI8swp0qXDRb9yGxOdHB5eznSX2cNF0VZdTSjDlcdeHG4FnuPWKu3br7Bw0oyKOpW+ji6RL1B6zwJxSWnKDZUK+uQChdkFsSL++xwzwkfKgNSId0DvTV1UbqSvy8gfIKmIkj8lQIRBsGO0xwrwirnVf8AVA70YchXNkHD+6HbiXgGtYE3IfejDkGVJYA5uyfHlKSEh+08iDSlmjWOUpyOQnIl4OR5SpJyr/e3rb8O/rJUnuTvVtfU/C1d/R4OdfF/PKbCSEaRN0rJTqlYnmGi/wAqgGI6uka56lXNnqP81kW6hSOL6/1VkHqE2am5K00cFrMVkpOW/wCGEcPD6eBBnnWIrhSFxpxmjTU3KnmC6VC4Pp/VWRfRKyR6f21GsejVy+6Oi5PaiP4hpmp0CuCdlml7K5eeXW/C34R6Qfhb0j8I9JdfS36lf0W/o959n7LyN/4f7fp7L2c/ZeVZ/rx/Rbyc97LjX/nD/9k="
            ),
            "",
            DocumentCredentialType.PASSPORT,
            ""
        ),
        attributeCredentialList = mutableListOf(
            AttributeCredentialDocumentItem(
                id = "",
                title = "First Name",
                subTitle = "",
                subCat = "",
                data = "John"
            ),
            AttributeCredentialDocumentItem(
                id = "",
                title = "Last Name",
                subTitle = "",
                subCat = "",
                data = "Smith"
            ),
            AttributeCredentialDocumentItem(
                id = "",
                title = "Last Name",
                subTitle = "",
                subCat = "",
                data = "Smith"
            ),
            AttributeCredentialDocumentItem(
                id = "",
                title = "Last Name",
                subTitle = "",
                subCat = "",
                data = "Smith"
            ),
            AttributeCredentialDocumentItem(
                id = "",
                title = "Last Name",
                subTitle = "",
                subCat = "",
                data = "Smith"
            )
        ),
        biometricCredentialList = ArrayList()
    )
    // An empty fullscreen callback is passed here, so tapping the button in the preview does
    // nothing.
    MainViewDocumentCredential(credentialsFull, { }, PaddingValues(0.dp))
}
