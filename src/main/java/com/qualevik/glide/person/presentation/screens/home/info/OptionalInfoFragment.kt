/*
 * Shows one OptionalInfoData item. onCreate takes the item from the navigation arguments and posts
 * it into the view model's infoData, where anything observing infoData can read it.
 */
package com.qualevik.glide.person.presentation.screens.home.info

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentOptionalInfoBinding
import com.qualevik.glide.person.presentation.base.AppBaseFragment

class OptionalInfoFragment :
    AppBaseFragment<OptionalInfoViewModel, OptionalInfoRoutes, FragmentOptionalInfoBinding>() {

    private val navArgs by navArgs<OptionalInfoFragmentArgs>()

    override fun initView() {}

    override val layoutId: Int
        get() = R.layout.fragment_optional_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading navArgs builds OptionalInfoFragmentArgs from the fragment's arguments and throws
        // if data is missing or null. postValue delivers the value later on the main thread, not
        // before this call returns.
        viewModel.infoData.postValue(navArgs.data)
    }
}
