package com.lantaren.lib.core.utils

import android.util.Log
import com.lantaren.lib.core.utils.result.RequestErrorParser
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

// This extension function converts a Flowable into a sealed result.
fun <T : Any> Flowable<T>.validate(): Flowable<SealedResult<T, ResultError>> {
    // The explicit type argument on map widens each item to SealedResult, so onErrorReturn can put
    // an OnError into the same stream.
    return this
        .map<SealedResult<T, ResultError>> {
            SealedResult.OnSuccess(it)
        }
        .onErrorReturn { err ->
            err.printStackTrace()
            Log.i("VALIDATE:", "Error ${Unit}")
            // onErrorReturn sends this OnError as the last item and then completes, so the stream
            // ends after the first error instead of resuming.
            SealedResult.OnError(RequestErrorParser.parse(err))
        }
}

// This extension function converts a Single into a sealed result.
fun <T : Any> Single<T>.validate(): Single<SealedResult<T, ResultError>> {
    return this
        .map<SealedResult<T, ResultError>> {
            SealedResult.OnSuccess(it)
        }
        .onErrorReturn { err ->
            err.printStackTrace()
            Log.i("VALIDATE:", "Error ${Unit}")
            // For a Single, this OnError becomes its one and only value, so subscribers see
            // success instead of an error signal.
            SealedResult.OnError(RequestErrorParser.parse(err))
        }
}

// This extension function converts an Observable into a sealed result.
fun <T : Any> Observable<T>.validate(): Observable<SealedResult<T, ResultError>> {
    return this
        .map<SealedResult<T, ResultError>> {
            SealedResult.OnSuccess(it)
        }
        .onErrorReturn { err ->
            err.printStackTrace()
            Log.i("VALIDATE:", "Error ${Unit}")
            SealedResult.OnError(RequestErrorParser.parse(err))
        }
}

// This extension function converts a Flow into a sealed result.
fun <T : Any> Flow<T>.validate(): Flow<SealedResult<T, ResultError>> {
    return this
        .map {
            // The cast widens OnSuccess to SealedResult, so catch can emit OnError into the same
            // flow.
            SealedResult.OnSuccess(it) as SealedResult<T, ResultError>
        }
        .catch { err ->
            err.printStackTrace()
            Log.i("VALIDATE:", "Error ${Unit}")
            // catch only handles exceptions from upstream and from the map above. Exceptions
            // thrown by the collector still propagate. The flow completes after this emit.
            emit(SealedResult.OnError(RequestErrorParser.parse(err)))
        }
}
