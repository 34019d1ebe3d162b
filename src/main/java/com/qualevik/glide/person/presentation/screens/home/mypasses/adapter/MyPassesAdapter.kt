/*
 * Renders the my-passes list as a mix of category header rows and pass rows, and filters incoming
 * data before the base adapter stores it. A pass row first shows its pass, then fetches its
 * validation status asynchronously. Passes with a principal credential type use
 * GetPrincipalPassStatusUseCase, and the rest use PassesRepository. Repository subscriptions
 * collect in a shared CompositeDisposable. clear() disposes them and asks the use case to clear
 * its own. A completed status triggers the onShowRating callback.
 */
package com.qualevik.glide.person.presentation.screens.home.mypasses.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ItemMyLocationsCategoryBinding
import com.qualevik.glide.person.databinding.ItemMyPassBinding
import com.qualevik.glide.person.domain.credential.usecase.GetPrincipalPassStatusUseCase
import com.qualevik.glide.person.domain.passes.PassesRepository
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.domain.passes.model.toStatusTextInfo
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyLocationsFilterUtils
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.qualevik.glide.person.setOnSingleClickListener
import com.lantaren.lib.core.presentation.BaseAdapter
import com.lantaren.lib.core.presentation.BaseViewHolder
import com.lantaren.lib.core.presentation.inflate

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import java.util.Locale

import javax.inject.Inject

class MyPassesAdapter @Inject constructor(
    private val passesRepository: PassesRepository,
    private val getPrincipalPassStatusUseCase: GetPrincipalPassStatusUseCase
) : BaseAdapter<MyLocationsListItem>() {
    /**
     * Shared by all pass view holders, so clear() can dispose every pending repository status
     * lookup at once.
     */
    private var disposables = CompositeDisposable()

    /**
     * Invoked from setStatus each time a bound pass reports a completed status, so it can fire
     * more than once for one list.
     */
    var onShowRating: (() -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<MyLocationsListItem> {
        // Any view type other than CATEGORY_LIST_ITEM gets a pass holder.
        return when (viewType) {
            MyLocationsListItem.CATEGORY_LIST_ITEM -> createCategoryVh(parent)
            else -> createPassItemVh(parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<in MyLocationsListItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItemOnPosition(position)
        when (item) {
            is PassListItem -> {
                // Set on every bind, so a recycled holder's click reports the item it currently
                // shows.
                holder.itemView.setOnSingleClickListener {
                    onItemClick?.invoke(item)
                }
            }
            else -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Exhaustive over the sealed class without an else branch. Adding a new row subclass fails
        // to compile until it gets a type here.
        return when (adapterData[position]) {
            is PassListItem -> MyLocationsListItem.PASS_LIST_ITEM
            is CategoryListItem -> MyLocationsListItem.CATEGORY_LIST_ITEM
        }
    }

    private fun createPassItemVh(parent: ViewGroup): PassViewHolder {
        return PassViewHolder(parent.inflate(R.layout.item_my_pass))
    }

    private fun createCategoryVh(parent: ViewGroup): CategoryViewHolder {
        return CategoryViewHolder(parent.inflate(R.layout.item_my_locations_category))
    }

    fun clear() {
        // CompositeDisposable.clear disposes the current subscriptions but leaves the container
        // usable, so later binds can still add to it.
        disposables.clear()
        getPrincipalPassStatusUseCase.clearDisposables()
    }

    override fun setData(dataList: List<MyLocationsListItem>) {
        // Only rows kept by MyLocationsFilterUtils.filterLocationItems reach the base adapter and
        // its positions.
        super.setData(MyLocationsFilterUtils.filterLocationItems(dataList))
    }

    inner class PassViewHolder(itemView: View) : BaseViewHolder<MyLocationsListItem>(itemView) {
        val binding: ItemMyPassBinding = ItemMyPassBinding.bind(itemView)
        /**
         * The pass this holder currently shows. The use case callback compares against it to drop
         * results for a pass the holder no longer displays.
         */
        private var boundPass: Pass? = null
        private var statusDisposable: Disposable? = null

        override fun bind(item: MyLocationsListItem) {
            if (item is PassListItem) {
                boundPass = item.pass
                // Removing the subscription from the composite also disposes it. A recycled holder
                // therefore stops receiving the previous pass's repository status.
                statusDisposable?.let { disposables.remove(it) }
                statusDisposable = null
                binding.myPassView.setPass(item.pass)
                // A non-null principal credential type selects the use case path. Every other pass
                // queries the repository by pass id.
                if (item.pass.credentialPolicy?.principalCredentialType != null) {
                    getPrincipalPassStatusUseCase.execute(item.pass) { result ->
                        result.onSuccess { status ->
                            // The status may be delivered off the main thread
                            Handler(Looper.getMainLooper()).post {
                                // This identity check drops a status that arrives after the holder
                                // was rebound to a different pass.
                                if (boundPass === item.pass) {
                                    setStatus(status, item.pass)
                                }
                            }
                        }
                    }
                } else {
                    // Failures are ignored, so the row keeps its previous status.
                    val disposable = passesRepository.getPassStatus(item.pass.id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onSuccess = { status ->
                                setStatus(status, item.pass)
                            },
                            onError = { }
                        )
                    // Each bind adds one subscription; a rebind or clear() releases it.
                    disposables += disposable
                    statusDisposable = disposable
                }
            }
        }

        /**
         * Sends the view the status, the pass's option info as status text and a fixed true flag.
         * A completed status also calls onShowRating.
         */
        internal fun setStatus(validationStatus: ValidationStatus, pass: Pass) {
            binding.myPassView.setStatus(
                validationStatus,
                pass.optionInfo.toStatusTextInfo(),
                true
            )
            if (validationStatus.isCompleted()) {
                onShowRating?.invoke()
            }
        }
    }

    inner class CategoryViewHolder(itemView: View) : BaseViewHolder<MyLocationsListItem>(itemView) {
        val binding: ItemMyLocationsCategoryBinding = ItemMyLocationsCategoryBinding.bind(itemView)

        override fun bind(item: MyLocationsListItem) {
            if (item is CategoryListItem) {
                // Lowercases the whole label, then titlecases its first character in the default
                // locale, so OTHER becomes Other.
                binding.tvMyLocationsCategory.text =
                    item.category
                        .lowercase(Locale.getDefault())
                        .replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }
            }
        }
    }
}
