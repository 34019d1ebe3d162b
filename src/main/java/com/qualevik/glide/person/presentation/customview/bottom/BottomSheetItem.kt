/*
 * Pairs a row's string resource id with an optional image resource id.
 */
package com.qualevik.glide.person.presentation.customview.bottom

class BottomSheetItem(var title:Int, var icon: Int?=null)
