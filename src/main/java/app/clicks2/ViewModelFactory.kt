/*
 * Supplies view models in two ways. As a function, it returns a fragment- or activity-scoped view
 * model by kind through the fragment. As a ViewModelProvider.Factory, it builds classes from a
 * provider map. Instances made from a map have no fragment, so invoke throws on them, and
 * instances made from a fragment have an empty map, so create throws on them.
 */
package app.clicks2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.album.viewmodel.RepositoryViewModelFactory
import app.question3.QuestionDetailViewModel
import app.ui2.ScreenViewModel
import app.core.session.getActivityViewModel
import app.core.session.getFragmentViewModel
import com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment

class ViewModelFactory private constructor(
    private val owner: QuestionListFragment?,
    val kind: Int,
    private val providers: Map<*, *>
) : () -> ViewModel, ViewModelProvider.Factory {

    constructor(fragment: QuestionListFragment, kind: Int) : this(fragment, kind, emptyMap<Any?, Any?>())

    /** The injected form: builds each view model class through the provider mapped to it. */
    constructor(providers: Map<*, *>, kind: Int) : this(null, kind, providers)

    constructor(providers: Map<*, *>) : this(null, 0, providers)

    val fragment: QuestionListFragment
        get() = owner ?: throw IllegalStateException("ViewModelFactory made from a provider map has no fragment")

    /** The provider of [modelClass], else of the first mapped class it extends; a new model each call. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup tries an exact class key first, then the first class key in map order that is a
        // supertype of modelClass. For example, a key of ViewModel matches any request. A provider
        // must be a javax.inject.Provider or a no-argument function.
        val provider = providers[modelClass]
            ?: providers.entries.firstOrNull { (key, _) -> key is Class<*> && key.isAssignableFrom(modelClass) }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        val model = when (provider) {
            is javax.inject.Provider<*> -> provider.get()
            is Function0<*> -> provider.invoke()
            else -> throw IllegalArgumentException("no way to build $modelClass from $provider")
        }
        return model as T
    }

    /**
     * Kind 0 gives the list view model built by a RepositoryViewModelFactory, and kind 1 the
     * fragment-scoped detail view model. Any other kind gives the activity-scoped screen view
     * model.
     */
    override fun invoke(): ViewModel {
        return when (kind) {
            0 -> getFragmentViewModel(
                fragment,
                RepositoryViewModelFactory("question_list_view_model",0),
                QuestionListViewModel::class
            )
            1 -> getFragmentViewModel(
                fragment,
                fragment.viewModelFactory,
                QuestionDetailViewModel::class
            )
            else -> getActivityViewModel(
                fragment,
                fragment.viewModelFactory,
                ScreenViewModel::class
            )
        }
    }
}
