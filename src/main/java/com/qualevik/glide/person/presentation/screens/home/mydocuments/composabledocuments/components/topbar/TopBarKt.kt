/*
 * Draws a transparent top app bar over a gradient: a bold title, a navigation icon button that
 * runs the given action, and action icons built from the TopBarItem list. A MenuItem becomes a
 * single icon button that calls its action. A Menu becomes an icon button that opens a dropdown
 * listing its children. Each Menu keeps its own open flag in remembered state, so menus open
 * independently.
 */
@file:JvmName("TopBarKt")

package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.compose.GradientBackground
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.GlideText

@Composable
fun TopActionBar(title: String, listOfItems: List<TopBarItem>, navigationIcon: NavigationIcon) {
    // The gradient is a sibling placed before the bar, not its background. How the two overlap
    // depends on the caller's layout; the bar's transparent colour and zero elevation are what let
    // the gradient show through.
    GradientBackground(Modifier.fillMaxWidth().wrapContentHeight())
    TopAppBar(title = {
        GlideText(text = title, style = MaterialTheme.typography.h2, fontWeight = FontWeight.Bold)
    }, modifier = Modifier, navigationIcon = {

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(onClick = navigationIcon.action) {
                Image(
                    painter = painterResource(navigationIcon.icon),
                    contentDescription = "Back Image",
                    modifier = Modifier.align(
                        alignment = Alignment.CenterVertically
                    )
                )
            }
        }
    }, actions = {
        for(item in listOfItems) {
            // These are two separate checks, not an if/else chain, so an item that matches neither
            // draws nothing.
            if(item is TopBarItem.MenuItem) {
                IconButton(onClick = {
                    item.action.invoke()
                }) {
                    Image(painter = painterResource(item.icon), contentDescription = item.title)
                }
            }
            if(item is TopBarItem.Menu) {
                // Compose remembers this flag by its position in the composition, so each Menu
                // gets its own flag, but reordering listOfItems can move a flag to a different
                // menu.
                var displayMenu by remember {
                    mutableStateOf(false)
                }
                IconButton(onClick = {
                    displayMenu = true
                }) {
                    Image(painter = painterResource(item.icon), contentDescription = "Back Image")
                }
                DropdownMenu(expanded = displayMenu, onDismissRequest = {
                    displayMenu = false
                }) {
                    item.children.forEach {
                        // Picking a child only runs its action and leaves displayMenu unchanged,
                        // so the dropdown closes only through onDismissRequest.
                        DropdownMenuItem(onClick = {
                            it.action.invoke()
                        }) {
                            // The 8dp end padding separates the icon from the child's title text.
                            Icon(painter = painterResource(id = it.icon), contentDescription = "Help", modifier = Modifier.padding(end = 8.dp))
                            Text(it.title)

                        }
                    }
                }
            }
        }
    }, backgroundColor = Color.Transparent, elevation = 0.dp)
}

@Preview
@Composable
fun PreviewTopBar() {
    // The preview shows one of each kind: a delete MenuItem with an empty title and a no-op
    // action, a help Menu holding one Help child, and a back arrow with an empty action.
    TopActionBar("Title", listOf(
        TopBarItem.MenuItem(R.drawable.ic_delete, ""){

        }, TopBarItem.Menu(R.drawable.ic_help, listOf(TopBarItem.MenuItem(R.drawable.ic_help, "Help"){}))),
        NavigationIcon(R.drawable.ic_arrow_back){
        }
    )
}
