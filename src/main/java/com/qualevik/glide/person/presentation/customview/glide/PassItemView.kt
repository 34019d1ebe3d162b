/*
 * Adapts GlideItemView to show a Pass, always in the BIG type mode. The pass icon, name and
 * provider name become a GlideItem, and the pass's option info supplies the status text overrides.
 */
package com.qualevik.glide.person.presentation.customview.glide

import android.content.Context
import android.util.AttributeSet
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.domain.passes.model.toStatusTextInfo
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus

class PassItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : GlideItemView(
    typeMode = TypeMode.BIG,
    context = context,
    attrs = attrs,
    defStyle = defStyle,
) {

    /**
     * showDefault is fixed to true, so a status always gets a label. A null validationStatus
     * leaves the status area unchanged.
     */
    fun setPass(pass: Pass, validationStatus: ValidationStatus? = null) {
        setData(
            GlideItem(
                imageBase64 = pass.icon,
                title = pass.name,
                subtitle = pass.serviceProvider.name,
                status = validationStatus,
            ),
            passOptionInfo = pass.optionInfo.toStatusTextInfo(),
            showDefault = true,
            )
    }

}
