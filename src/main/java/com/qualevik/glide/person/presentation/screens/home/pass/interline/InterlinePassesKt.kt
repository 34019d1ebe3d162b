/*
 * Renders a scrollable card for an interline pass: a header with the pass icon, name and provider,
 * a wallet title, and then one stacked entry for each credential that belongs to the current user.
 * The credential list comes from the view model's LiveData. It is filtered by comparing each
 * token's subject with the user config id, and each status is mapped to a ValidationStatus for
 * display. Tapping an entry posts the chosen flight block and segment back into the view model, so
 * the selection reaches the rest of the screen through LiveData rather than a return value.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.interline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.checkpoint.model.UserCredential
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.customview.CreateOneInterlineEntry
import com.qualevik.glide.person.presentation.customview.GlideItemHeader
import com.qualevik.glide.person.presentation.customview.glide.GlideItem
import com.qualevik.glide.person.presentation.screens.compose.theme.buildTypography
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus

@Composable
fun MakeInterlineScreen(
    pass: Pass,
    userPassViewModel: UserPassViewModel,
    parentCredential: Credential
) {
    // The parent token is decoded once per composition and handed to every entry next to that
    // entry's own flight token. Below, observeAsState starts from an empty list, so before the
    // LiveData emits, the wallet shows only its title. Each item is a pair, with the credential
    // first and its status second.
    val jwt = JWT(parentCredential.jwt)
    // Only the credentials whose subject is the current user
    val credentials = userPassViewModel.userCredentials.observeAsState(listOf()).value
        .filter { JWT(it.first.mainCredential.jwt).subject == userPassViewModel.userConfig.id }
    // Scoping the theme here makes MaterialTheme.typography.body1 in the title resolve to the
    // styles from buildTypography.
    MaterialTheme(typography = buildTypography()) {
        // The outer column fills the height and scrolls vertically, so a long list of credentials
        // stays reachable.
        Column(
            Modifier
                .fillMaxHeight()
                .background(colorResource(R.color.windows_background_color))
                .verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally
        ) {
                // The card and its inner column use the same background colour, and zero elevation
                // keeps the card flat against the window background.
                Card(
                    modifier = Modifier
                        .padding(8.dp),
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = colorResource(id = R.color.interline_card_pass_background),
                    elevation = 0.dp
                ) {
                    Column(modifier = Modifier
                        .background(colorResource(id = R.color.interline_card_pass_background))
                        .padding(8.dp), horizontalAlignment = Alignment.Start) {
                        // The header takes the pass icon, the pass name and the provider's name,
                        // in that order.
                        GlideItemHeader(glideItem = GlideItem(
                            pass.icon,
                            pass.name,
                            pass.serviceProvider.name
                        ))

                        Column(
                            modifier = Modifier.padding(vertical = 16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                stringResource(id = R.string.my_trip_wallet),
                                modifier = Modifier.fillMaxWidth(),
                                color = colorResource(id = R.color.textColorPrimary),
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body1
                            )

                            // The negative spacing of 20 dp pulls each entry up over the one
                            // before it, so the entries render as an overlapping stack rather than
                            // a spaced list.
                            Column(
                                modifier = Modifier.padding(vertical = 16.dp),
                                verticalArrangement = Arrangement.spacedBy((-20).dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Entries follow the order of the filtered list. If no credential
                                // matches the user id, nothing is drawn under the title.
                                credentials.forEach {
                                    val flightJwt = JWT(it.first.mainCredential.jwt)
                                    // The when covers all four statuses. NOT_ACTIVE maps to the
                                    // Pending object, while the other three create a new instance.
                                    val status = when(it.second) {
                                        UserCredential.Status.EXPIRED -> ValidationStatus.Expired()
                                        UserCredential.Status.ACTIVE -> ValidationStatus.Valid()
                                        UserCredential.Status.NOT_ACTIVE -> ValidationStatus.Pending
                                        UserCredential.Status.CONFIRMED -> ValidationStatus.Confirmed()
                                    }
                                    // The callback posts the block first and then the segment.
                                    // Because postValue delivers later on the main thread,
                                    // observers may see the new block before the matching segment
                                    // arrives.
                                    CreateOneInterlineEntry(jwt, flightJwt, status) { block, segment ->
                                        userPassViewModel.selectedFlightBlock.postValue(block)
                                        userPassViewModel.selectedFlightSegment.postValue(segment)
                                    }
                                }
                            }
                        }

                    }
                }
        }
    }
}
