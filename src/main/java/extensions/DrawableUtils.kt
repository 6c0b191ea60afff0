/*
 * Each helper wraps one AndroidX call behind a Java-static method; the caller passes in every
 * owner, view or activity, and nothing is kept between calls.
 */
package extensions

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import android.content.res.ColorStateList
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

/**
 * View-model, tint and fragment helpers of the question and recognition screens.
 */
object DrawableUtils {
    /**
     * The scope belongs to the model and is cancelled when the model is cleared.
     */
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * The owner's store hands back an existing model of this class if there is one; the factory
     * builds it only otherwise.
     */
    @JvmStatic
    fun <T : ViewModel> createViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, modelClass: KClass<T>): T =
        ViewModelProvider(owner, factory)[modelClass.java]

    @JvmStatic
    fun setTint(view: ImageView, color: Int) {
        // One colour becomes a tint list that applies in every view state.
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
    }

    // Replaces whatever the container shows with the fragment, without a back-stack entry.
    @JvmStatic
    fun showFragment(activity: AppCompatActivity, fragment: Fragment, containerId: Int, tag: String) {
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
    }
}
