/*
 * Launcher screen that builds its content from a view binding. In onCreate, after the base setup,
 * it makes the status bar transparent and passes the launch intent's extras to printExtras.
 */
package com.qualevik.glide.person.presentation.screens.launcher

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ActivityLauncherBinding
import com.lantaren.lib.core.presentation.SimpleCoreActivity
import com.lantaren.lib.core.presentation.utils.printExtras

class LauncherActivity : SimpleCoreActivity() {

    override fun getViewLayout(): Int = R.layout.activity_launcher
    lateinit var binding: ActivityLauncherBinding
    /**
     * Assigns binding here, so binding must not be read before the base class calls this method.
     */
    override fun getContentView(): View {
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        return binding.root
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so it overrides any status bar colour set there.
        window.statusBarColor =
            ContextCompat.getColor(applicationContext, android.R.color.transparent)
        intent.printExtras(this)
    }

}
