/*
 * Adapts one RxJava Observer to several screens, picking each behavior with the integer kind given
 * at construction and casting target to the type that kind expects. Kind 0 turns each Retrofit
 * Response or error into an AlertObject and forwards it, with subscription and completion, to a
 * wrapped downstream Observer. Every other kind treats each emitted item as search text:
 * onSubscribe hands the Disposable to the screen, and onNext sends the text to onTextChanged.
 * There, the screen's pending search job is cancelled before the new query is stored and a fresh
 * load starts. A kind that does not match its target's type fails with a ClassCastException at the
 * first cast.
 */
package app.net

import androidx.recyclerview.widget.RecyclerView

import app.util.hideView

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.compnay_values.CompanyValueFragment
import com.oblalin.aurora.sfcore.expertise.ExpertiseListFragment
import com.oblalin.aurora.sfcore.questions.createQuestion.fragment.QuesSelectSiteFragment
import com.oblalin.aurora.sfcore.questions.createQuestion.writeQuestion.WriteQuestionFragment
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

import util.DrawableUtils

import coroutines.CoroutineLauncher

// Kind 0 wraps responses and errors for a downstream observer; the other kinds react to search text.
class SearchSubscriber(val target: Any, val kind: Int) : Observer<Any> {

    /**
     * For kind 0, an error does not end the downstream stream as an error. The throwable is
     * wrapped in an AlertObject with a null response and sent through onNext, then onComplete
     * follows. Other kinds ignore errors.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            0 -> {
                val observer = target as Observer<Any?>
                try {
                    if (e == null) {
                        throw NullPointerException("error == null")
                    }
                    observer.onNext(AlertObject(0, null, e))
                } catch (t: Throwable) {
                    // If delivering the AlertObject throws, that failure goes to the downstream
                    // onError. If onError throws too, both throwables are combined and reported
                    // globally.
                    try {
                        observer.onError(t)
                    } catch (inner: Throwable) {
                        // A fatal error such as a VirtualMachineError is rethrown here instead of
                        // being reported.
                        Exceptions.throwIfFatal(inner)
                        RxJavaPlugins.onError(CompositeException(t, inner))
                    }
                    // Returning skips onComplete, so the downstream never receives both onError
                    // and onComplete.
                    return
                }
                observer.onComplete()
            }
        }
    }

    /**
     * Only kind 0 passes completion on; the search kinds do nothing when the text stream ends.
     */
    override fun onComplete() {
        when (kind) {
            0 -> (target as Observer<Any?>).onComplete()
        }
    }

    /**
     * Kinds 1 to 3 add the Disposable to the fragment's disposables collection, and kind 4 keeps
     * nothing. Any other kind, such as 5, stores it in mDisposable and replaces whatever was held
     * before.
     */
    override fun onSubscribe(d: Disposable) {
        when (kind) {
            0 -> (target as Observer<Any?>).onSubscribe(d)
            1 -> (target as CompanyValueFragment).run {
                disposables.add(d)
            }
            2 -> (target as ExpertiseListFragment).run {
                disposables.add(d)
            }
            3 -> (target as QuesSelectSiteFragment).run {
                disposables.add(d)
            }
            4 -> {
            }
            else -> (target as AutoCompleteSearchFragment).run {
                mDisposable = d
            }
        }
    }

    override fun onNext(response: Any) {
        when (kind) {
            0 -> {
                val result = response as Response<*>?
                val observer = target as Observer<Any?>
                // A null response throws from onNext itself and is never sent downstream.
                if (result == null) {
                    throw NullPointerException("response == null")
                }
                observer.onNext(AlertObject(0, result, null))
            }
            else -> onTextChanged(response as String)
        }
    }

    /**
     * For each kind, the previous job is cancelled first, so a quick run of keystrokes leaves only
     * the latest query loading. Kind 0 has no branch here and does nothing.
     */
    fun onTextChanged(s: String) {
        when (kind) {
            1 -> (target as CompanyValueFragment).run {
                // An exception thrown while cancelling is printed and swallowed, so the new query
                // is still stored and loaded.
                try {
                    viewModel.searchJob?.cancel(null)
                } catch (e: CancellationException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                viewModel.lastSearch = s
                refreshList(useCache = true)
            }
            2 -> (target as ExpertiseListFragment).run {
                try {
                    viewModel.loadJob?.cancel(null)
                } catch (e: CancellationException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                viewModel.query = s
                fetchExpertise(callTerm = true)
            }
            3 -> (target as QuesSelectSiteFragment).run {
                try {
                    viewModel.searchJob?.cancel(null)
                } catch (e: CancellationException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                viewModel.searchTerm = s
                loadSites(isFromSearch = true)
            }
            4 -> (target as WriteQuestionFragment).run {
                cancelSuggestionJob()
                viewModel.title = s.toString()
                // The new suggestion job is stored on the view model so the next text change can
                // cancel it through cancelSuggestionJob.
                val searchTerm: suspend CoroutineScope.() -> Unit = { viewModel.loadSuggestions() }
                // The suggestion load runs on the IO dispatcher, in the scope that
                // DrawableUtils.scopeOf derives from the view model.
                viewModel.suggestionJob = CoroutineLauncher.submitJob(DrawableUtils.scopeOf(viewModel), Dispatchers.IO, null, searchTerm, 2)
                (findCachedView(R.id.recyclerViewAutoQuestion) as RecyclerView).hideView()
            }
            else -> (target as AutoCompleteSearchFragment).run {
                // For any other kind, the fragment's static helper cancels the earlier search
                // before the new search begins.
                AutoCompleteSearchFragment.cancelSearchJob(this)
                viewModel.search(s)
            }
        }
    }

}
