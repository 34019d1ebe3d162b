/*
 * Full-screen update prompt whose only control opens the app's store page. Back presses are
 * ignored, so the screen offers no way out other than the store.
 */
package com.qualevik.glide.person.presentation.screens.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qualevik.glide.person.databinding.ActivityUpdateAppBinding
import com.qualevik.glide.person.utils.openPlayStore
import com.lantaren.lib.core.AndroidComponent
import dagger.android.support.DaggerAppCompatActivity

class UpdateAppActivity : DaggerAppCompatActivity(), AndroidComponent {

  private lateinit var binding: ActivityUpdateAppBinding

  companion object {

    /**
     * Starts the screen right away instead of returning an instance or an intent, and passes no
     * extras.
     */
    fun newInstance(context: Context) =
      context.startActivity(Intent(context, UpdateAppActivity::class.java))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityUpdateAppBinding.inflate(layoutInflater)
    setContentView(binding.root)

    initView()
  }

  /**
   * Left empty on purpose, so the user can't back out of the prompt.
   */
  override fun onBackPressed() {}

  private fun initView() {
    with(binding) {
      btnUpdate.setOnClickListener { this@UpdateAppActivity.openPlayStore() }
    }
  }

}
