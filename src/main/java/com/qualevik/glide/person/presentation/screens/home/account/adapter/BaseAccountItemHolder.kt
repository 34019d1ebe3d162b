/*
 * Connects the core holder's untyped bind to a typed onBind through a cast, so the adapter must
 * pair each item with the holder made for its type.
 */
package com.qualevik.glide.person.presentation.screens.home.account.adapter

import android.view.View
import com.lantaren.lib.core.presentation.BaseViewHolder

abstract class BaseAccountItemHolder<T : BaseAccountItem>(itemView: View) : BaseViewHolder<BaseAccountItem>(itemView) {

  override fun bind(item: BaseAccountItem) {
    onBind(item as T)
  }

  abstract fun onBind(item: T)

}
