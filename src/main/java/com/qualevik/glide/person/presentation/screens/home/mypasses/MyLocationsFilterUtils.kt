package com.qualevik.glide.person.presentation.screens.home.mypasses

import androidx.annotation.StringRes
import com.qualevik.glide.person.Resources
import com.qualevik.glide.person.presentation.screens.home.mypasses.adapter.CategoryListItem
import com.qualevik.glide.person.presentation.screens.home.mypasses.adapter.MyLocationsListItem
import com.qualevik.glide.person.presentation.screens.home.mypasses.adapter.PassListItem

object MyLocationsFilterUtils {

    /**
     * This function will filter a list of MyLocationsListItem according to the following
     * categories
     *
     * FREQUENTLY_USED: Up to 2 passes (if available) with highest activityCounter
     * RECENTLY_ADDED: Up to 2 passes (if available) with highest whenIsAddedTimestamp
     * OTHERS: All other passes order alphabetically
     *
     * For example, given the list of names ordered alphabetically:
     * [A, B, C, D, E]
     *
     * The resulting list will order by categories and within each category, order by the rules
     * above
     * [FREQUENTLY_USED, A, C, RECENTLY_ADDED, E, OTHERS, B, D]
     */
    fun filterLocationItems(
        elements: List<MyLocationsListItem>,
    ): List<MyLocationsListItem> {
        // Only PassListItem entries survive; any CategoryListItem already in the input is dropped,
        // so the result can be fed back in. The name sort happens first so ties in the later
        // descending sorts keep alphabetical order, since Kotlin sorts are stable.
        val listItems = elements.filterIsInstance<PassListItem>().sortedBy { it.pass.name }

        val filteredList = mutableListOf<MyLocationsListItem>()
        val frequentlyUsed = filterFrequentlyUsed(listItems)
        // Recently added is chosen only from passes not already shown as frequently used, so no
        // pass appears in two categories.
        val leftOverFrequentlyUsed = listItems.filter { it !in frequentlyUsed }
        val recentlyAdded = filterRecentlyAddedItem(leftOverFrequentlyUsed)
        // Membership uses equals, so two equal items are both removed together from the others
        // section.
        val others = listItems.filter { it !in recentlyAdded && it !in frequentlyUsed }

        filteredList.addFilteredCategory(frequentlyUsed, MyLocationsFilters.FREQUENTLY_USED)
        filteredList.addFilteredCategory(recentlyAdded, MyLocationsFilters.RECENTLY_ADDED)
        filteredList.addFilteredCategory(others, MyLocationsFilters.SORT_OTHERS)

        return filteredList
    }

    /**
     * Get a list of passes that has been activated/redeemed with highest activityCount
     *
     * @param count number of passes to return
     */
    private fun filterFrequentlyUsed(
        elements: List<MyLocationsListItem>,
        count: Int = 2,
    ): List<MyLocationsListItem> {
        // Passes never activated are excluded, so the frequently used section can be empty even
        // when passes exist.
        val listItems = elements.filterIsInstance<PassListItem>().filter {
            it.pass.activityCounter > 0
        }.sortedByDescending {
            it.pass.activityCounter
        }

        // Takes at most count items; with fewer, all qualifying passes are returned.
        return mutableListOf<MyLocationsListItem>().also { list ->
            if (listItems.size >= count) list.addAll(listItems.subList(0, count))
            else list.addAll(listItems)
        }
    }

    /**
     * Get a list of passes sorted by the numeric whenIsAddedTimestamp, newest first.
     *
     * @return list of passes that is empty, or has [count] items if there are at least [count]
     * passes, otherwise only the newest pass
     */
    private fun filterRecentlyAddedItem(
        elements: List<MyLocationsListItem>,
        count: Int = 2,
    ): List<MyLocationsListItem> {
        // Null timestamps compare as smallest and sink to the end, ranked after every dated pass.
        val listItems = elements.filterIsInstance<PassListItem>().sortedByDescending {
            it.pass.whenIsAddedTimestamp?.toLong()
        }

        return mutableListOf<MyLocationsListItem>().also { list ->
            if (listItems.isNotEmpty()) {
                // With fewer than count passes only the first is added, e.g. one of one leftover
                // pass, never a partial list of several.
                if (listItems.size >= count) list.addAll(listItems.subList(0, count))
                else list.add(listItems.first())
            }
        }
    }

    /**
     * Helper function just to add category to list if filteredItems is not empty
     */
    private fun MutableList<MyLocationsListItem>.addFilteredCategory(
        filteredItems: List<MyLocationsListItem>,
        filter: Filter,
    ) {
        // An empty category adds no header, so a header is never followed by zero passes.
        if (filteredItems.isNotEmpty()) {
            add(CategoryListItem(Resources.getString(filter.resource)))
            addAll(filteredItems)
        }
    }

    /**
     * The resource is resolved through Resources at insertion time, so headers use the locale
     * current at that moment.
     */
    data class Filter(val index: Int, @StringRes val resource: Int)
}
