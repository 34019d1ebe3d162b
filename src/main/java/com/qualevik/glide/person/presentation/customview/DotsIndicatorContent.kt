/*
 * Draws one dot of a lazy-row page indicator for the given index. The dot at selectedIndex is a
 * 6dp circle in selectedColor, and every other dot is a 4dp circle in unSelectedColor.
 */
package com.qualevik.glide.person.presentation.customview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class DotsIndicatorContent(private val selectedIndex: Int, private val selectedColor: Color, private val unSelectedColor: Color, private val totalDots: Int) {
   @Composable
   operator fun invoke(scope: LazyItemScope, index: Int) {
      // Only an exact match is enlarged, so a selectedIndex of -1 leaves every dot small.
      if (index == selectedIndex) {
         Box(
            modifier = Modifier
               .size(6.dp)
               .clip(CircleShape)
               .background(selectedColor)
         )

      } else {

         Box(
            modifier = Modifier
               .size(4.dp)
               .clip(CircleShape)
               .background(unSelectedColor)
         )
      }

      // gap between dots, none after the last one
      if (index != totalDots - 1) {
         // An empty Spacer with 2dp of padding on each side gives a 4dp gap. With totalDots 3,
         // indices 0 and 1 get a gap and index 2 does not.
         Spacer(modifier = Modifier.padding(horizontal = 2.dp))
      }
   }
}
