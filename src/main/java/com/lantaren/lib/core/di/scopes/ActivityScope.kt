package com.lantaren.lib.core.di.scopes

import javax.inject.Scope

/**
 * One instance per activity component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
