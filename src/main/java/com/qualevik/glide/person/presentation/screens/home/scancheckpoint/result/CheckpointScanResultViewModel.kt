/*
 * Loads a pass by id through GetPassUseCase and publishes it in a LiveData that the result
 * fragment observes; null stands for a missing id or a failed lookup.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result

import androidx.lifecycle.MutableLiveData
import com.qualevik.glide.person.domain.passes.GetPassUseCase
import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.utils.result.SealedResult
import javax.inject.Inject

class CheckpointScanResultViewModel @Inject constructor(
    private val getPassUseCase: GetPassUseCase
) : CoreViewModel() {
    val pass = MutableLiveData<Pass>()

    fun getPass(passId: String?) {
        if (passId == null) {
            pass.postValue(null)
        } else executeBy(getPassUseCase, passId) {
            // A result that is neither OnSuccess nor OnError posts nothing and leaves the current
            // value as it is.
            if (it is SealedResult.OnSuccess) {
                pass.postValue(it.data)
            } else if (it is SealedResult.OnError) {
                pass.postValue(null)
            }
        }
    }
}
