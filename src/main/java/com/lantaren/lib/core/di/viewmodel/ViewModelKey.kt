package com.lantaren.lib.core.di.viewmodel

import androidx.lifecycle.ViewModel
import com.lantaren.lib.core.AndroidComponent
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

/**
 * Key for showing which provider is right for which fragment
 * @property androidComponentClass Fragment representant class
 * @property viewModelClass ViewModel class which will be bound to this fragment
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
@MapKey(unwrapValue = false)
annotation class ViewModelKey(
    val androidComponentClass: KClass<out AndroidComponent>,
    val viewModelClass: KClass<out ViewModel>
)
