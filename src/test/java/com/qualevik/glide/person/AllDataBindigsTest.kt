package com.qualevik.glide.person

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.lantaren.lib.core.presentation.viewmodel.ScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleLoadingState
import com.lantaren.lib.core.presentation.viewmodel.ValidateEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's binding adapters on real views: loading states, the empty-list view and the field
 * validator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllDataBindigsTest {

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun loadingShowsTheProgressAndHidesTheList() {
        val progress = ProgressBar(context)
        val list = RecyclerView(context)

        progress.setDataStateForLoading(ScreenState.Loading)
        list.setScreenState(ScreenState.Loading)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(View.GONE, list.visibility)

        progress.setDataStateForLoading(ScreenState.Render(listOf(1)))
        list.setScreenState(ScreenState.Render(listOf(1)))
        assertEquals(View.GONE, progress.visibility)
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun emptyViewFollowsOnlySuccessData() {
        val emptyView = View(context)

        emptyView.setDataNotEmpty(SimpleLoadingState.Success(emptyList<String>()))
        assertEquals(View.VISIBLE, emptyView.visibility)

        emptyView.setDataNotEmpty(SimpleLoadingState.Success(listOf("pass")))
        assertEquals(View.GONE, emptyView.visibility)

        // Loading keeps the last visibility.
        emptyView.setDataNotEmpty(SimpleLoadingState.Loading)
        assertEquals(View.GONE, emptyView.visibility)
    }

    @Test
    fun validatorSetsAndClearsTheFieldError() {
        val layout = TextInputLayout(context)
        val editText = EditText(context)
        layout.addView(editText)
        layout.bindValidate(object : ValidateEditText {
            override fun validate(editable: String) = editable.contains("@")
        }, "Invalid email")

        editText.setText("person")
        assertEquals("Invalid email", layout.error)

        editText.setText("person@example.com")
        assertNull(layout.error)
        assertFalse(layout.isErrorEnabled)
    }
}
