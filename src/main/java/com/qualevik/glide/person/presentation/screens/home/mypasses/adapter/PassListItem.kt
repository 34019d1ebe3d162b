/*
 * Pass row wrapping one Pass for the my-passes adapter.
 */
package com.qualevik.glide.person.presentation.screens.home.mypasses.adapter

import com.qualevik.glide.person.domain.passes.model.Pass

class PassListItem(
    val pass: Pass
) : MyLocationsListItem()
