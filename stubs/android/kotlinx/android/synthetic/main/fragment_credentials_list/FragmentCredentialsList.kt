// Stand-in for the view accessors that the kotlin-android-extensions plugin (a dead compiler
// plugin) generated for layout fragment_credentials_list: one extension property per view the
// code reaches, found by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_credentials_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.glide.person.R

/**
 * These throw when the fragment has no view, where the plugin's cached accessors gave null.
 */
val Fragment.rvCredentials: RecyclerView
    get() = requireView().requireViewById<RecyclerView>(R.id.rvCredentials)

val Fragment.rvPreviousCredentials: RecyclerView
    get() = requireView().requireViewById<RecyclerView>(R.id.rvPreviousCredentials)
