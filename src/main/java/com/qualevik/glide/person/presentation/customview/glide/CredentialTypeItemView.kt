package com.qualevik.glide.person.presentation.customview.glide

import android.content.Context
import android.util.AttributeSet

import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.domain.passes.model.toStatusTextInfo

class CredentialTypeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GlideItemView(TypeMode.SMALLER, context, attrs, defStyleAttr) {

    fun setCredentialType(credentialType: CredentialType) {
        val item = GlideItem(
            img = credentialType.icon,
            title = credentialType.name,
            details = credentialType.optionInfo.subHeading
                ?: credentialType.credentialProvider.name
        )
        val statusInfo = credentialType.optionInfo.toStatusTextInfo()
        // The third argument is passed as true for every credential type row.
        setData(item, statusInfo, true)
    }
}
