/*
 * Base type for adapters whose items are card list entries.
 */
package com.qualevik.glide.person.presentation.customview.list

import com.lantaren.lib.core.presentation.BaseAdapter

abstract class BaseCardListAdapter<I: BaseCardListItem>: BaseAdapter<I>() {

}
