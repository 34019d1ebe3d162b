/*
 * Empty Dagger module included by ActivitiesInjector that contributes no activity injectors.
 */
package com.qualevik.glide.person.di

import dagger.Module

@Module
abstract class FlavorActivitiesInjector {
}
