package com.lantaren.lib.core.presentation

/**
 * CoreAdapter whose holders are plain BaseViewHolders of the item type.
 */
abstract class BaseAdapter<T> : CoreAdapter<T, BaseViewHolder<T>>()
