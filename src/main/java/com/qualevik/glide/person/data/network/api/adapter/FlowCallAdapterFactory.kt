/*
 * Bridges Retrofit to Flow: get claims Flow<T> service methods, BodyCallAdapter wraps each
 * prepared Call in a cold flow, and the private await extension turns Retrofit's callback into a
 * suspending result.
 */
package com.qualevik.glide.person.data.network.api.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Retrofit call adapter for service methods returning kotlinx Flow<T>: each collection sends the
 * request once and emits the response body; an unsuccessful response fails the flow with
 * HttpException, a transport failure with its IOException.
 */
class FlowCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        @JvmStatic
        fun create(): FlowCallAdapterFactory = FlowCallAdapterFactory()
    }

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit ask the next registered factory, so non-Flow methods are
        // left to other adapters.
        if (getRawType(returnType) != Flow::class.java) {
            return null
        }
        // A bare Flow has no body type to deserialize, so it fails with IllegalStateException.
        check(returnType is ParameterizedType) {
            "Flow return type must be parameterized as Flow<Foo> or Flow<out Foo>"
        }
        // The upper bound turns Flow<out Foo> into Foo, the type the converter is asked for.
        return BodyCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class BodyCallAdapter<T : Any>(
        private val responseType: Type
    ) : CallAdapter<T, Flow<T>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Flow<T> = flow {
            // A Retrofit Call runs only once, so each collection clones it; collecting twice sends
            // two requests.
            emit(call.clone().await())
        }
    }
}

private suspend fun <T : Any> Call<T>.await(): T = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            when {
                !response.isSuccessful -> continuation.resumeWithException(HttpException(response))
                // A successful response with no body, such as 204, fails because T cannot be null.
                body == null -> continuation.resumeWithException(
                    KotlinNullPointerException("Response from ${call.request().url} was null")
                )
                else -> continuation.resume(body)
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            continuation.resumeWithException(t)
        }
    })
}
