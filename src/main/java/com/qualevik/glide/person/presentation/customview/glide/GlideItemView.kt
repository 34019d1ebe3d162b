/*
 * Renders one list row with an icon, a title, a subtitle, a trailing more icon and a status group,
 * all inflated from ViewGlideItemBinding. Every constructor picks a TypeMode (BIG unless one is
 * passed), inflates the binding, applies XML attributes when given, and then sizes the icon and
 * title from the TypeMode. ViewMode decides whether the status group may appear: the mode setter
 * toggles it, and setStatus writes status text only in FULL mode. setData fills the row and
 * forwards a non-null status to setStatus, together with optional text overrides.
 */
package com.qualevik.glide.person.presentation.customview.glide

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ViewGlideItemBinding
import com.qualevik.glide.person.domain.passes.model.StatusTextInfo
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.lantaren.lib.core.presentation.utils.dpToPx
import com.lantaren.lib.core.utils.loadBase64Image
import com.lantaren.lib.core.utils.toVisibility
import timber.log.Timber

/**
 * Generic item view showing an icon, a title, a subtitle and an optional status.
 */
open class GlideItemView : FrameLayout {

    //region data
    enum class TypeMode(val imageSizeDp: Int, @StyleRes val titleStyle: Int) {
        /**
         * BIG gives a 60 dp square icon with a bold title, and SMALLER gives a 40 dp icon with
         * regular body text; setTypeUI converts both sizes to pixels.
         */
        BIG(60, R.style.TextBody1_Bold),
        SMALLER(40, R.style.TextBody1)
    }

    /**
     * FULL lets the status group show, while WITHOUT_STATUS hides it and turns setStatus into a
     * no-op.
     */
    enum class ViewMode {
        FULL,
        WITHOUT_STATUS
    }
    //endregion

    //region declaration
    private val typeMode: TypeMode
    private var glideItem: GlideItem? = null
    /**
     * The setter writes to binding, so it needs the inflated binding. The field initializer sets
     * the backing field directly and does not run this setter.
     */
    var mode: ViewMode = ViewMode.FULL
        set(value) {
            Timber.d("setMode: $value")
            field = value
            binding.dateGroup.visibility = (value == ViewMode.FULL).toVisibility()
        }
    //endregion

    //region binding
    private lateinit var binding: ViewGlideItemBinding
    //endregion

    //region init
    constructor(context: Context) : super(context) {
        typeMode = TypeMode.BIG
        // Every constructor inflates first, because initializeAttributes (through the mode setter)
        // and setTypeUI both read the lateinit binding.
        initialize()
        setTypeUI()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        typeMode = TypeMode.BIG
        initialize()
        initializeAttributes(attrs)
        setTypeUI()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        typeMode = TypeMode.BIG
        initialize()
        initializeAttributes(attrs)
        setTypeUI()
    }

    @JvmOverloads
    constructor(
        typeMode: TypeMode,
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        this.typeMode = typeMode
        initialize()
        initializeAttributes(attrs)
        setTypeUI()
    }

    private fun setTypeUI() {
        // The inflated layout params are edited in place during construction, before the first
        // layout pass. For BIG, width and height both become 60.dpToPx().
        binding.ivIcon.layoutParams.apply {
            width = typeMode.imageSizeDp.dpToPx()
            height = typeMode.imageSizeDp.dpToPx()
        }
        // The setTextAppearance overload that takes only a resource id exists from API 23. Older
        // devices need the overload that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.tvTitle.setTextAppearance(typeMode.titleStyle)
        } else binding.tvTitle.setTextAppearance(context, typeMode.titleStyle)
    }

    private fun initialize() {
        binding = ViewGlideItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Sets clickable, focusable and enabled together, so these three flags stay in step when
     * changed through this method.
     */
    fun isClickable(value: Boolean) {
        isClickable = value
        isFocusable = value
        isEnabled = value
    }

    private fun initializeAttributes(attrs: AttributeSet?) {
        attrs?.let { attributeSet ->
            val attr = context.obtainStyledAttributes(attributeSet, R.styleable.GlideItemView)

            // The stored integer indexes ViewMode.values(), so the XML enum values must follow the
            // declaration order. An unset attribute falls back to FULL, and an out-of-range value
            // throws.
            val mode = attr.getInt(2, ViewMode.FULL.ordinal)
            this.mode = ViewMode.values()[mode]
            showMoreIcon(attr.getBoolean(1, false))

            // The more icon uses the same ordinal mapping, where 0 gives NEXT and 1 gives INFO.
            // Its visibility was already set from the boolean attribute, which defaults to hidden.
            val moreTypeIcon = attr.getInt(0, IconMoreType.NEXT.ordinal)
            setMoreIcon(IconMoreType.values()[moreTypeIcon])
            // The TypedArray must not be read after recycling.
            attr.recycle()
        }
    }

    enum class IconMoreType {
        NEXT,
        INFO
    }

    private fun setMoreIcon(moreTypeIcon: IconMoreType) {
        binding.ivMore.setImageResource(
            when (moreTypeIcon) {
                IconMoreType.NEXT -> {
                    R.drawable.ic_more
                }
                IconMoreType.INFO -> {
                    R.drawable.ic_outline_info
                }
            }
        )
    }
    //endregion

    //region public usage
    fun setData(glideItem: GlideItem, passOptionInfo: StatusTextInfo? = null, showDefault: Boolean) {
        this.glideItem = glideItem
        // A null image keeps the icon shown before, and a null status leaves the earlier status
        // display untouched. This matters when the view is reused for another item.
        glideItem.imageBase64?.let { image ->
            binding.ivIcon.loadBase64Image(image)
        }
        binding.tvTitle.text = glideItem.title
        binding.tvSubtitle.text = glideItem.subtitle
        glideItem.status?.let {
            setStatus(it, passOptionInfo, showDefault)
        }
    }

    fun showMoreIcon(show: Boolean) {
        binding.ivMore.visibility = show.toVisibility()
    }

    fun setStatus(validationStatus: ValidationStatus, textInfo: StatusTextInfo? = null, showDefault: Boolean) {
        Timber.d("setStatus: $validationStatus \n$textInfo \n $showDefault")
        when (mode) {
            ViewMode.FULL -> {
                // A matching textInfo field wins, then the default string if showDefault is true,
                // otherwise null. For example, Confirmed with no textInfo and showDefault false
                // gives null, so the group is hidden.
                val dateText = validationStatus.toText(showDefault = showDefault, textInfo)
                when (dateText) {
                    null -> {
                        binding.dateGroup.visibility = View.GONE
                    }
                    else -> {
                        binding.dateGroup.visibility = View.VISIBLE
                        binding.tvStatus.text = dateText
                        // getColor is called without forceRed, so Expired and Pending share the
                        // pending color.
                        binding.tvStatus.setTextColor(validationStatus.getColor())
                    }
                }
            }
            else -> Unit
        }

    }
    //endregion
}
