/*
 * Holds the three category filters, each pairing an index with a string resource, which
 * MyLocationsFilterUtils turns into header titles for the frequently used, recently added and
 * remaining pass groups.
 */
package com.qualevik.glide.person.presentation.screens.home.mypasses

import com.qualevik.glide.person.R

@Target(AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class MyLocationsFilters {

    companion object {
        val FREQUENTLY_USED =
            MyLocationsFilterUtils.Filter(0, R.string.my_location_filter_frequently_used)
        val RECENTLY_ADDED =
            MyLocationsFilterUtils.Filter(1, R.string.my_location_filter_recently_added)
        val SORT_OTHERS =
            MyLocationsFilterUtils.Filter(2, R.string.my_location_filter_others)
    }
}
