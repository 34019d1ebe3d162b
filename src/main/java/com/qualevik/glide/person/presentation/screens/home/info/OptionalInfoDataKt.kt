@file:JvmName("OptionalInfoDataKt")

package com.qualevik.glide.person.presentation.screens.home.info

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.customview.glide.GlideItem
import com.qualevik.glide.person.presentation.customview.glide.GlideItemView

@BindingAdapter("optionalInfo")
fun GlideItemView.setOptionInfo(optionalInfoData: MutableLiveData<OptionalInfoData>) {
    // Nothing is set while the LiveData holds no value, so the view keeps its previous content.
    optionalInfoData.value?.let { optionalInfoData ->
        setData(
            GlideItem(
                optionalInfoData.iconBase64,
                optionalInfoData.title,
                optionalInfoData.subtitle,
            ),
            null,
            false
        )
    }
}

/**
 * Arguments are positional: icon, pass name, provider name as subtitle, then description and
 * instructions.
 */
fun Pass.toOptionalInfoData() = OptionalInfoData(
    icon, name, serviceProvider.name, description, instructions
)

/**
 * Same order for a credential type: icon, name, provider name as subtitle, then description; a
 * credential type has no instructions.
 */
fun CredentialType.toOptionalInfoData() = OptionalInfoData(
    icon, name, credentialProvider.name, description
)
