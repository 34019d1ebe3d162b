package com.lantaren.lib.core.di.scopes

import javax.inject.Scope

/**
 * One instance per fragment component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
