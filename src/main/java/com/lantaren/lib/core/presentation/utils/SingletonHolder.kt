/*
 * Lazily builds one instance from the first argument using double-checked locking; later calls
 * return that instance and ignore their argument.
 */
package com.lantaren.lib.core.presentation.utils

import kotlin.jvm.Volatile

open class SingletonHolder<out T, in A>(private var creator: ((A) -> T)?) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // Dropping creator releases the lambda; if the lambda throws, instance stays null
                // and the next call retries.
                creator = null
                created
            }
        }
    }
}
