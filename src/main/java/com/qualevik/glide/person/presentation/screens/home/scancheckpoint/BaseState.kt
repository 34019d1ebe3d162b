/*
 * Base for screen states that keeps interactors in an insertion-ordered set, emptied by onCleared;
 * overrides must call super.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint

import com.lantaren.lib.core.domain.BaseInteractor
import com.lantaren.lib.core.presentation.IBaseInteractors

abstract class BaseState : IBaseInteractors {

    override val interactors: MutableSet<BaseInteractor> by lazy { LinkedHashSet<BaseInteractor>() }

    open fun onCleared() {
        clearInteractors()
    }
}
