/*
 * Registers an animated Compose navigation destination with horizontal slide transitions, so that
 * going forward and going back slide in opposite directions.
 */
package com.qualevik.glide.person.utils.extensions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable

/**
 * Forward enter and exit both slide left, and pop enter and pop exit both slide right, each over a
 * 500 ms tween. Route, arguments and content pass unchanged to the accompanist animated
 * composable.
 */
fun NavGraphBuilder.composableWithSlide(
  route: String,
  arguments: List<NamedNavArgument> = emptyList(),
  content: @Composable AnimatedVisibilityScope.(backStackEntry: NavBackStackEntry) -> Unit,
) = composable(
  route = route,
  arguments = arguments,
  enterTransition = {
    slideIntoContainer(AnimatedContentScope.SlideDirection.Left, animationSpec = tween(500))
  },
  exitTransition = {
    slideOutOfContainer(AnimatedContentScope.SlideDirection.Left, animationSpec = tween(500))
  },
  popEnterTransition = {
    slideIntoContainer(AnimatedContentScope.SlideDirection.Right, animationSpec = tween(500))
  },
  popExitTransition = {
    slideOutOfContainer(AnimatedContentScope.SlideDirection.Right, animationSpec = tween(500))
  },
  content = content,
)
