package com.lantaren.lib.core.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * A contract for view holders that bind one item of type T; inflate inflates into this ViewGroup,
 * unattached by default.
 */
interface ViewHolderAdapterBinder<in T> {
    fun bind(item: T)

    fun ViewGroup.inflate(@LayoutRes resId: Int, attachToRoute: Boolean = false): View =
        LayoutInflater.from(context).inflate(resId, this, attachToRoute)
}
