/*
 * Renders a credential type as a smaller-mode glide item showing its icon, its name and a
 * subtitle, plus status text derived from its option info.
 */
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
        // The subtitle falls back to the credential provider's name when the option info has no
        // sub heading.
        val item = GlideItem(
            imageBase64 = credentialType.icon,
            title = credentialType.name,
            subtitle = credentialType.optionInfo.subHeading
                ?: credentialType.credentialProvider.name
        )
        val statusInfo = credentialType.optionInfo.toStatusTextInfo()
        setData(item, statusInfo, true)
    }
}
