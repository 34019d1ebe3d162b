/*
 * Turns property changes inside an observable data-binding object into LiveData updates. Once the
 * holder has a non-null value, a callback is registered on that object, and each property change
 * posts the holder's current value again so observers run once more.
 */
package com.lantaren.lib.core.utils

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData

class PropertyAwareMutableData<T : BaseObservable>(data: T) : MutableLiveData<T>(data) {
    private var collbackAdded = false
    private val setCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            postValue(value)
        }

    }

    init {
        addCallback()
    }

    override fun postValue(value: T?) {
        super.postValue(value)
        addCallback()
    }

    override fun setValue(value: T?) {
        super.setValue(value)
        addCallback()
    }

    private fun addCallback() {
        // Registration happens once, on the first non-null value; objects set later get no
        // callback of their own.
        if (collbackAdded) return
        value?.let {
            collbackAdded = true
            it.addOnPropertyChangedCallback(setCallback)
        }
    }
}
