/*
 * Declares a Dagger scope: a binding annotated with it is cached once in each component that
 * carries the scope.
 */
package com.qualevik.glide.person.di.kiosk

import javax.inject.Scope

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class KioskScope
