/*
 * Binds UserCompanion items into the item_companion row layout. For each row it shows the first
 * and last name joined by a space, then asks the injected use case for a base64 image by the
 * companion's id and draws it circle-cropped. Taps on a row's surface go to onItemClick with that
 * row's item.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.list.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.RequestOptions
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.companion.UserCompanion
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase
import com.lantaren.lib.core.presentation.BaseViewHolder
import com.lantaren.lib.core.presentation.CoreAdapter
import com.lantaren.lib.core.presentation.inflate
import com.lantaren.lib.core.utils.loadBase64Image

class CompanionsAdapter(
    private val getCompanionImageUseCase: GetCompanionBase64ImageUseCase
) : CoreAdapter<UserCompanion, CompanionsAdapter.CompanionViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CompanionViewHolder {
        val view = parent.inflate(R.layout.item_companion)
        return CompanionViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: CompanionViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val item = getItemOnPosition(position)
        // A new listener is set on every bind and replaces the previous one, so a recycled holder
        // always reports the item at its current position rather than an earlier one.
        holder.surface.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }

    inner class CompanionViewHolder(view: View) : BaseViewHolder<UserCompanion>(view) {
        private val tvName: TextView = view.findViewById(R.id.tvName)
        val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        val surface: ConstraintLayout = view.findViewById(R.id.surface)

        override fun bind(
            item: UserCompanion
        ) {
            tvName.text = "${item.firstName} ${item.lastName}"

            // The use case answers through a callback rather than a return value, so the name
            // appears immediately and the icon only once a result arrives.
            getCompanionImageUseCase.execute(item.id) { result ->
                // The image result may arrive off the main thread; views are updated on it.
                Handler(Looper.getMainLooper()).post {
                    // Only a successful result changes the icon; on failure nothing is drawn, and
                    // the ImageView keeps whatever it already showed.
                    result
                        .onSuccess {
                            ivIcon.loadBase64Image(it, RequestOptions.circleCropTransform())
                        }
                }
            }
        }
    }
}
