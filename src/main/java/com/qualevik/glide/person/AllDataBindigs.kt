/*
 * Data binding adapters that map XML attributes onto views. They load circle-cropped images from a
 * URL or Base64 text, and drive progress bars, lists and swipe layouts from ScreenState or
 * SimpleLoadingState. They also show a view only for an empty successful list, debounce clicks
 * through OnSingleClickListener, and validate TextInputLayout input as it is typed. The
 * "screenState" and "loadingVisibility" attributes are declared on several receiver types, and
 * data binding picks the adapter by the bound view's type.
 */
package com.qualevik.glide.person

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputLayout
import com.lantaren.lib.core.presentation.utils.OnSingleClickListener
import com.lantaren.lib.core.presentation.viewmodel.ScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleLoadingState
import com.lantaren.lib.core.utils.loadBase64Image
import com.lantaren.lib.core.utils.loadCircleImage
import com.lantaren.lib.core.utils.toVisibility
import com.lantaren.lib.core.presentation.viewmodel.ValidateEditText

@BindingAdapter("cirlceImage")
fun setCirlceImage(imageView : ImageView, cirlceImage : String?){
    // A null value leaves the image view unchanged, so it keeps whatever it showed before.
    cirlceImage?.let {
        imageView.loadCircleImage(it)
    }

}

@BindingAdapter("circleBase64Image")
fun ImageView.setCircleBase64Image(icon : MutableLiveData<String>){
    // Reads the LiveData's current value once per binding; a null value loads nothing.
    icon.value?.let {
        this.loadBase64Image(it,requestOptions = RequestOptions.circleCropTransform())
    }

}

@BindingAdapter("screenState")
fun <T> ProgressBar.setDataStateForLoading(screenState: ScreenState<T>) {
    // The bar is visible only in the Loading state; every other state, errors included, hides it
    // through toVisibility.
    visibility = (screenState is ScreenState.Loading).toVisibility()
}



@BindingAdapter("screenState")
fun <T> ContentLoadingProgressBar.setDataStateForLoading(screenState: ScreenState<T>) {
    // The library's show and hide calls apply ContentLoadingProgressBar's own delay and minimum
    // display time, so a very short load may never show the bar.
    if(screenState is ScreenState.Loading){
        this.show()
    }else{
        this.hide()
    }
}

@BindingAdapter("loadingVisibility")
fun  ContentLoadingProgressBar.setLoadinge(show : Boolean){
    if(show){
        this.show()

    }else{
        this.hide()
    }

}
@BindingAdapter("loadingVisibility")
fun ProgressBar.setDataImage(show : Boolean){
    visibility = show.toVisibility()
}

/**
 * This is the inverse of the progress bar adapters: the list is visible in every state except
 * Loading, errors included.
 */
@BindingAdapter("screenState")
fun <T> RecyclerView.setScreenState(screenState: ScreenState<T>) {
    visibility = (screenState !is ScreenState.Loading).toVisibility()
}
@BindingAdapter("screenState")
fun <T> SwipeRefreshLayout.setScreenState(screenState: ScreenState<T>) {
    visibility = (screenState !is ScreenState.Loading).toVisibility()
}
/**
 * The same rule as above, keyed on SimpleLoadingState and bound through its own attribute.
 */
@BindingAdapter("screenStateSwipe")
fun <T> SwipeRefreshLayout.setScreenStateSwipe(screenState: SimpleLoadingState<T>) {
    visibility = (screenState !is SimpleLoadingState.Loading).toVisibility()
}

@BindingAdapter("screenIsEmpty")
fun <T> View.setDataNotEmpty(screenState: SimpleLoadingState<T>?) {
try {
    // Only Success changes visibility, and the view is shown when the list is empty, as an
    // empty-state placeholder would be. If data is not a List, the cast throws, the catch prints
    // it and visibility stays as it was.
    if(screenState is SimpleLoadingState.Success){
        visibility = (screenState.data as List<*>).isEmpty().toVisibility()

    }

}catch (e:Exception){
e.printStackTrace()
}

}


@BindingAdapter("onSingleClick")
fun View.setOnSingleClickListener(clickListener : View.OnClickListener) {
    this.setOnClickListener(
        OnSingleClickListener(clickListener)
    )
}


@BindingAdapter("validate", "validateErrorMsg")
fun TextInputLayout.bindValidate(validateEditText: ValidateEditText, errorMSg: String) {
    // Without an inner EditText no watcher is attached.
    editText?.let {

        it.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Runs after every edit. A failed check turns the error on before setting the
                    // message; a passing check clears the message and then switches the error off.
                    if (!validateEditText.validate(it.toString())) {
                        isErrorEnabled = true
                        error = errorMSg
                    } else {
                        error = null
                        isErrorEnabled = false
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }
}
