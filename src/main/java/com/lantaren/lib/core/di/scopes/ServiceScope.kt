package com.lantaren.lib.core.di.scopes

import javax.inject.Scope

/**
 * One instance per service component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceScope
