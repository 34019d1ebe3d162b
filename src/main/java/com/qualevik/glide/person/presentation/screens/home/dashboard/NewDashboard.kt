/*
 * Builds a scrollable "get started" screen: an optional header, a heading, four pass-category
 * cards in two rows and a scan card, with every tap sent to one callback.
 * CreateNewDashboardOrAddNewScreen applies the project typography and stacks the header and card
 * sections in a ConstraintLayout chain. AddNewScreen places the cards, and AddNewActionCard draws
 * each DashboardAction with the icon and label that action supplies. No state is kept: a tap only
 * passes the card's action to the caller.
 */
package com.qualevik.glide.person.presentation.screens.home.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.PassesCategory
import com.qualevik.glide.person.presentation.customview.AddSpacer
import com.qualevik.glide.person.presentation.screens.compose.theme.buildTypography

/**
 * Shows the screen without the header between two empty bars; the index 0 and the empty lambda
 * mean nothing reacts to taps.
 */
@Preview
@Composable
fun NewDashboardUIPreview() {
    Scaffold(
        topBar = { BottomToolbar() },
        bottomBar = { BottomNavigationBarItems(0, {}) }
    ) {
        CreateNewDashboardOrAddNewScreen(
            showHeader = false,
            onClick = { }
        )
    }
}

/**
 * The preview's top bar: an app bar with no content.
 */
@Composable
fun BottomToolbar() {
    TopAppBar {
    }
}

/**
 * The preview's bottom bar: an app bar with no items; the selected index and the callback are not
 * read.
 */
@Composable
fun BottomNavigationBarItems(selectedIndex: Int, onItemSelected: (Int) -> Unit) {
    BottomAppBar {
    }
}

/**
 * Entry point for the screen, where showHeader decides whether the logo header sits above the
 * cards and onClick receives the DashboardAction of whichever card is tapped.
 */
@Composable
fun CreateNewDashboardOrAddNewScreen(
    showHeader: Boolean = true,
    onClick: (DashboardAction) -> Unit
) {
    MaterialTheme(typography = buildTypography()) {
        ConstraintLayout(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxHeight()
        ) {
            // One reference for each section, so the chain below can place them relative to each
            // other.
            val (header, addNew) = createRefs()

            // The packed chain keeps the two sections together as one group, one above the other,
            // instead of spreading them over the height.
            createVerticalChain(header, addNew, chainStyle = androidx.constraintlayout.compose.ChainStyle.Packed)

            // The header is only composed when requested, but its reference stays in the chain
            // either way.
            if (showHeader) {
                Column(
                    modifier = Modifier.constrainAs(header) {
                        centerHorizontallyTo(parent)
                    },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AddDashboardHeader()
                }
            }
            // Centers the heading, rows and scan card horizontally inside this section.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.constrainAs(addNew) {
                    centerHorizontallyTo(parent)
                }) {
                AddNewScreen(onClick)
            }
        }
    }
}


/**
 * Emits three children straight into the caller's Column, which centers them: a title, a logo
 * 150dp wide and a subtitle in the brand green.
 */
@Composable
fun AddDashboardHeader() {
    Text(
        text = stringResource(id = R.string.fragment_my_passes_get_started_title),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.h4,
        modifier = Modifier.padding(top = 24.dp),
        color = colorResource(id = R.color.textColorPrimary),
        textAlign = TextAlign.Center
    )
    Image(
        painter = painterResource(id = R.drawable.ic_logo_verifly),
        contentDescription = null,
        modifier = Modifier.width(150.dp)
    )
    Text(
        text = stringResource(id = R.string.fragment_my_passes_get_started_subtitle),
        style = MaterialTheme.typography.body1,
        modifier = Modifier.padding(top = 8.dp),
        color = colorResource(id = R.color.green_verifly),
        textAlign = TextAlign.Center
    )
}

/**
 * Emits its children into the caller's Column: the heading, a FLIGHT/CRUISE row, an EVENT/OTHER
 * row, then the scan card alone, all sharing the same onClick.
 */
@Composable
fun AddNewScreen(
    onClick: (DashboardAction) -> Unit
) {

    Text(
        text = stringResource(id = R.string.fragment_my_passes_get_started_search_header),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.h4,
        modifier = Modifier.padding(bottom = 24.dp),
        color = colorResource(id = R.color.textColorPrimary),
        textAlign = TextAlign.Center,
    )
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        AddNewActionCard(
            dashboardAction = DashboardAction.OnPassCategory(PassesCategory.FLIGHT),
            onClick = onClick
        )
        AddNewActionCard(
            dashboardAction = DashboardAction.OnPassCategory(PassesCategory.CRUISE),
            onClick = onClick
        )
    }
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        AddNewActionCard(
            dashboardAction = DashboardAction.OnPassCategory(PassesCategory.EVENT),
            onClick = onClick
        )
        AddNewActionCard(
            dashboardAction = DashboardAction.OnPassCategory(PassesCategory.OTHER),
            onClick = onClick
        )
    }
    // A little gap before the scan card sets it apart from the category rows, and the 32 below
    // leaves room at the end of the scroll.
    AddSpacer(4)
    AddNewActionCard(
        dashboardAction = DashboardAction.OnScan,
        onClick = onClick
    )
    AddSpacer(32)
}

/**
 * One tappable card whose click reports the exact DashboardAction it was built with.
 */
@Composable
fun AddNewActionCard(
    dashboardAction: DashboardAction,
    onClick: (DashboardAction) -> Unit
) {
    Card(
        modifier = Modifier
            .wrapContentSize()
            .defaultMinSize(minWidth = 160.dp)
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .clickable { onClick(dashboardAction) },
        shape = RoundedCornerShape(4.dp),
        backgroundColor = colorResource(id = R.color.card_view_background),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon resource comes from the action itself, so adding an action needs a matching
            // image there.
            Image(
                painter = painterResource(id = dashboardAction.toImageId()),
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .padding(8.dp),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.icon_tint_color))
            )
            AddSpacer(4)
            Text(
                text = "${dashboardAction.toMessage()} \u2295".uppercase(),
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                style = MaterialTheme.typography.body2,
                color = colorResource(id = R.color.textColorPrimary),
                textAlign = TextAlign.Center,
            )
        }
    }
}
