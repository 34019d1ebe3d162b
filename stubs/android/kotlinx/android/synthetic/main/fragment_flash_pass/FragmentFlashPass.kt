// Stand-in for the view accessors that the kotlin-android-extensions plugin (a dead compiler
// plugin) generated for layout fragment_flash_pass: one extension property per view the code
// reaches, found by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_flash_pass

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.glide.person.R

/**
 * These are not cached, and they throw when the fragment has no view, where the plugin's accessors
 * gave null.
 */
val Fragment.rvCredentials: RecyclerView
    get() = requireView().requireViewById<RecyclerView>(R.id.rvCredentials)

val Fragment.rvActiveCredentials: RecyclerView
    get() = requireView().requireViewById<RecyclerView>(R.id.rvActiveCredentials)

val Fragment.rvInvalidCredentials: RecyclerView
    get() = requireView().requireViewById<RecyclerView>(R.id.rvInvalidCredentials)

val Fragment.rvConfirmedCredentials: RecyclerView
    get() = requireView().requireViewById<RecyclerView>(R.id.rvConfirmedCredentials)

val Fragment.nestedView: NestedScrollView
    get() = requireView().requireViewById<NestedScrollView>(R.id.nestedView)
