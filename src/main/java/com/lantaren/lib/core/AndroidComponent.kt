package com.lantaren.lib.core

/**
 * Marks the activities and fragments that a view model can be bound to through
 * [com.lantaren.lib.core.di.viewmodel.ViewModelKey].
 */
interface AndroidComponent
