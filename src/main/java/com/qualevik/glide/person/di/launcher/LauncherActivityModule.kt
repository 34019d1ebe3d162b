package com.qualevik.glide.person.di.launcher

import dagger.Module

/**
 * An empty Dagger module: the launcher component gets no bindings from it.
 */
@Module
class LauncherActivityModule
