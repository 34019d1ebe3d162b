package com.lantaren.lib.core.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder that binds one item of type T to its view.
 */
abstract class BaseViewHolder<in T>(itemView: View) :
    RecyclerView.ViewHolder(itemView), ViewHolderAdapterBinder<T>

/**
 * Inflates a row layout for this parent without attaching it, unless asked.
 */
fun ViewGroup.inflate(@LayoutRes resId: Int, attachToRoute: Boolean = false): View =
    LayoutInflater.from(context).inflate(resId, this, attachToRoute)
