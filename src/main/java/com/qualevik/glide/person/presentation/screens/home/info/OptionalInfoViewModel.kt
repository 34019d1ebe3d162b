/*
 * Holds the info screen's state: infoData starts empty until OptionalInfoFragment posts its
 * navigation argument into it.
 */
package com.qualevik.glide.person.presentation.screens.home.info

import androidx.lifecycle.MutableLiveData
import com.lantaren.lib.core.presentation.CoreViewModel
import javax.inject.Inject

class OptionalInfoViewModel @Inject constructor() : CoreViewModel() {

  val infoData: MutableLiveData<OptionalInfoData> = MutableLiveData()
}
