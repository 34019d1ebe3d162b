/*
 * Empty Dagger module in the app component that adds no bindings.
 */
package com.qualevik.glide.person.di

import dagger.Module

@Module
abstract class ViewModelModule
