/*
 * Routes each value from a flow into one of several screen view models, chosen by the integer
 * variant fixed at construction. emit sends variants 0 to 7 to handleItem as AbstractRecord
 * states, 8 to 11 to handleResource as Resource values, and all higher variants to handleEvent as
 * BaseModel results; each branch then casts target to the view model it expects. Most list
 * branches drop a trailing loader placeholder, clear the list first when replaceItems is set, and
 * hand the rest to a coroutine launched on the view model's scope. The caller must pair each
 * variant with a matching target and element type, because a mismatch fails with
 * ClassCastException at the first cast.
 */
package app.content6

import androidx.lifecycle.viewModelScope
import sitefiles.ApplyFilesError
import sitefiles.ApplyFilesResult
import sitefiles.SiteDashboardFileViewModel as ApplyFilesViewModel
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.question.Answer
import com.oblalin.aurora.commons.model.question.IQuestionDetailQuestionModel
import com.oblalin.aurora.commons.model.recognition.AwardList
import com.oblalin.aurora.commons.model.recognition_hub.NominationDetailResponse
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.SearchFileResponse
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchResult
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchResultItem
import app.common.CommonUtils
import coroutine.CoroutineLauncher
import app.documents.DocumentViewModel
import app.documents.ReportErrorLambda
import app.documents.ResetLoadingLambda
import app.core.ads.FlagSet
import app.core.ads.ValueStore
import app.favourites.viewmodel.FavouriteFilesErrorHandler
import app.favourites.viewmodel.FavouriteFilesSuccessHandler
import app.favourites.viewmodel.FavouriteFilesViewModel
import app.filters.SiteContentViewModel as FilteredContentViewModel
import app.filters.handleError
import app.filters.handlePage
import app.home2.HomeViewModel
import app.home.model.HomeTileModel
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.listing.ListOfItem
import app.listing.SearchResult
import media.MediaErrorLambda
import media.MediaResetLoadingLambda
import app.viewmodel.MediaViewModel
import app.core.state.AppPreferences
import app.question3.QuestionDetailViewModel
import app.recognition.hub2.ErrorHandlerAction
import app.recognition.hub2.NominationsViewModel
import app.recognition.hub2.RecognitionComposeViewModel
import recognition.RecognitionElement
import app.recognition.hub2.ResetNomineesLambda
import app.base2.BaseModel
import app.base2.ErrorResult
import app.base2.SuccessResult
import sitecontent.ContentErrorHandler
import app.sitecontent.ContentPageUpdater
import app.sitecontent.SiteContentViewModel
import app.questions.filter.SiteDashboardFilesViewModel
import app.questions.filter.SiteFilesErrorHandler
import app.questions.filter.SiteFilesSuccessHandler
import app.sites.viewmodel.ErrorReportLambda
import app.sites.viewmodel.ResetStateLambda
import app.sites.viewmodel.SitesViewModel
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.SuccessState
import survey.alert.SurveyAlertView

/**
 * Flow collector shared by several screens. [variant] selects the target type and how
 * an emitted value is handled; [replaceItems] tells whether new results replace the
 * current list instead of being appended.
 */
class TaggedCollector(
    val variant: Int,
    val target: Any,
    val replaceItems: Boolean
) : FlowCollector<Any?> {

    /**
     * Only the variant range is checked here. The cast is the first check on the value, so a null
     * or wrongly typed element makes it throw before any view model is touched.
     */
    override suspend fun emit(value: Any?) {
        when (variant) {
            // List states.
            0, 1, 2, 3, 4, 5, 6, 7 -> handleItem(value as AbstractRecord)

            // Network resources.
            8, 9, 10, 11 -> handleResource(value as Resource<*>)

            // Page results.
            else -> handleEvent(value as BaseModel)
        }
    }

    /**
     * Variants 8 to 10 have their own branches. Variant 11 from emit, or any other variant passed
     * in directly, falls to the last branch and treats target as a SurveyAlertView.
     */
    suspend fun handleResource(value: Resource<*>) {
        when (variant) {
            8 -> run {
                val viewModel = target as QuestionDetailViewModel
                // Progress is hidden before the result type is looked at, so it turns off for
                // Loading, Success and Error alike.
                val item = viewModel.progressVisible
                item.setValue(false)
                if (value is Resource.Success<*>) {
                    // value.data is read and cast twice. Both reads yield the same Answer: newItem
                    // goes into the list, and answer supplies the question.
                    val payload = value.data as BaseResponse<*>?
                    val newItem = payload?.result as Answer?
                    val data = value.data as BaseResponse<*>?
                    val answer = data?.result as Answer?
                    val question = answer?.question
                    viewModel.questionDetail = question
                    // loadingState receives the asker's name, or an empty string when the
                    // question, askedBy or name is null.
                    viewModel.loadingState.setValue(question?.askedBy?.name ?: "")
                    val answers = viewModel.selectedIds
                    // A null Answer leaves selectedIds untouched even when replaceItems is set, so
                    // the previous list is still passed to appendAnswers below.
                    if (newItem != null) {
                        if (replaceItems) {
                            answers.clear()
                        }
                        answers.add(newItem)
                    }
                    // totalPages is cleared before appendAnswers runs on the new list.
                    viewModel.totalPages = null
                    // The whole selectedIds list is passed, with both flags false. The unchecked
                    // cast assumes every element is an IQuestionDetailQuestionModel.
                    @Suppress("UNCHECKED_CAST")
                    viewModel.appendAnswers(answers as ArrayList<IQuestionDetailQuestionModel>, false, false)
                } else {
                    if (value is Resource.Error) {
                        // The throwable's message is compared exactly with the text 404. That case
                        // opens the dialog, and every other error goes to the questionList check.
                        if (value.throwable?.message == "404") {
                            viewModel.dialogVisible.setValue(true)
                        } else {
                            // Nulls are removed from the list held by questionList in place,
                            // without setting the LiveData. For example, [a, null, b, c] becomes
                            // [a, b, c]; its size of 3 is above 2, so pollResult is set to 2.
                            val list = viewModel.questionList.value as ArrayList<Any?>?
                            list?.removeAll { it == null }
                            if ((list?.size ?: 0) > 2) {
                                viewModel.pollResult.setValue(2)
                            }
                        }
                    }
                }
            }

            // Variant 9 sets isSubmitting and launches RecognitionElement for every value, Loading
            // included, before the type is checked. The launch uses viewModelScope's default
            // dispatcher.
            9 -> run {
                val viewModel = target as RecognitionComposeViewModel
                viewModel.isSubmitting.setValue(true)
                viewModel.viewModelScope.launch(block = RecognitionElement(viewModel))
                if (value is Resource.Loading) {
                    // postValue is used throughout this branch, so these updates can be sent from
                    // any thread. Several posts made before the main thread runs may merge into
                    // the last one.
                    viewModel.loadingState.postValue(true)
                } else if (value is Resource.Error) {
                    viewModel.loadingState.postValue(false)
                    // The error path ends the same way as the success path: it selects the stored
                    // people id with replaceItems and posts null to resultEvent. Only success also
                    // publishes awards.
                    viewModel.selectPerson(AppPreferences.getPeopleId(), replaceItems)
                    viewModel.resultEvent.postValue(null)
                } else if (value is Resource.Success<*>) {
                    viewModel.loadingState.postValue(false)
                    val awards = value.data as AwardList?
                    if (CommonUtils.isNotEmpty(awards?.results)) {
                        val submitResult = viewModel.awardsData
                        val awardsAgain = value.data as AwardList?
                        submitResult.postValue(awardsAgain?.results)
                    }
                    viewModel.selectPerson(AppPreferences.getPeopleId(), replaceItems)
                    viewModel.resultEvent.postValue(null)
                }
            }

            // Variant 10 sets loadingLiveData with setValue on Loading, so this path must run on
            // the main thread.
            10 -> {
                if (value is Resource.Loading) {
                    (target as NominationsViewModel).loadingLiveData.setValue(true)
                } else if (value is Resource.Error) {
                    run {
                        val viewModel = target as NominationsViewModel
                        // Dispatchers.Main.immediate runs ErrorHandlerAction in place when the
                        // caller is already on the main thread, instead of queueing it.
                        viewModel.viewModelScope.launch(
                            Dispatchers.Main.immediate,
                            block = ErrorHandlerAction(viewModel, value as Resource<out Any>)
                        )
                    }
                } else if (value is Resource.Success<*>) {
                    run {
                        val viewModel = target as NominationsViewModel
                        viewModel.loadingLiveData.setValue(false)
                        viewModel.successLiveData.setValue(true)
                        val it = value.data as NominationDetailResponse?
                        val nominees = it?.nominees
                        val selectedItems = viewModel.selectedItems
                        // A null nominees list leaves selectedItems as they were, even when
                        // replaceItems is set.
                        if (nominees != null) {
                            if (replaceItems) {
                                selectedItems.clear()
                            }
                            // The trailing loader row is removed before the append so it does not
                            // end up mid-list. When replaceItems has just cleared the list, the
                            // size check skips this step.
                            if (selectedItems.size > 0 && selectedItems[selectedItems.size - 1].isLoaderUi) {
                                selectedItems.removeAt(selectedItems.size - 1)
                            }
                            selectedItems.addAll(nominees)
                        }
                        val it2 = value.data as NominationDetailResponse?
                        val isRefreshing = if (it2 != null) {
                            val isAnonymized = it2.isAnonymized
                            if (isAnonymized != null) {
                                isAnonymized
                            } else false
                        } else false
                        viewModel.isRefreshing = isRefreshing
                        val total = (value.data as NominationDetailResponse?)?.total
                        // Example: total is 45 and selectedItems holds 20 after the append. 45 >
                        // 20, so pageNumber advances by maxSelections, isLoading becomes true, and
                        // a loader row brings the size to 21. The next success removes that row
                        // before appending.
                        if (total != null && total.toInt() > selectedItems.size) {
                            viewModel.pageNumber += viewModel.maxSelections
                            viewModel.isLoading = true
                            selectedItems.add(PeopleItem(isLoaderUi = true))
                        }
                        // Dispatchers.Main queues ResetNomineesLambda, so it runs after this
                        // handler has finished changing the list.
                        viewModel.viewModelScope.launch(
                            Dispatchers.Main,
                            block = ResetNomineesLambda(viewModel)
                        )
                    }
                }
            }

            else -> {
                // Only Success acts here; Loading and Error leave the survey alerts as they are.
                // The alerts are cleared first either way. With replaceItems set, a FlagSet marked
                // checked is published; otherwise the alerts are reloaded.
                if (value is Resource.Success<*>) {
                    val surveyAlertView = target as SurveyAlertView
                    surveyAlertView.surveyAlerts.clear()
                    if (replaceItems) {
                        val flagSet = FlagSet()
                        flagSet.isChecked = true
                        (ValueStore.getInstance().publishSubject as PublishSubject<Any>).onNext(flagSet)
                    } else {
                        surveyAlertView.loadSurveyAlerts()
                    }
                }
            }
        }
    }

    /**
     * Variant 12 targets the filtered content view model. Every other variant that reaches here,
     * 13 and above from emit, targets ApplyFilesViewModel. BaseModel values that are neither
     * SuccessResult nor ErrorResult are ignored.
     */
    suspend fun handleEvent(value: BaseModel) {
        when (variant) {
            12 -> if (value is SuccessResult<*>) {
                run {
                    val viewModel = target as FilteredContentViewModel
                    // On a later page the last entry may be the null loader placeholder. It is
                    // removed at once, before handlePage runs, so the new page is not appended
                    // after it.
                    if (viewModel.items.size > 0 && viewModel.currentPage > 0) {
                        val items = viewModel.items
                        if (items[items.size - 1] == null) {
                            items.removeAt(items.size - 1)
                        }
                    }
                    // handlePage is only launched here. isLoading on the next line is therefore
                    // cleared before the page is applied to the list.
                    viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.handlePage(value, replaceItems) }
                    viewModel.isLoading = false
                }
            } else if (value is ErrorResult) {
                run {
                    val viewModel = target as FilteredContentViewModel
                    // Errors are handed to handleError on the main dispatcher. This method leaves
                    // isLoading unchanged on that path.
                    viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.handleError(value) }
                }
            }

            else -> if (value is SuccessResult<*>) {
                run {
                    val viewModel = target as ApplyFilesViewModel
                    // As in variant 12, the list size is checked so that an empty items list on a
                    // later page never indexes -1.
                    if (viewModel.nextPage > 0) {
                        val items = viewModel.items
                        if (items.size > 0 && items[items.size - 1] == null) {
                            items.removeAt(items.size - 1)
                        }
                    }
                    // ApplyFilesResult receives replaceItems and decides how the page joins the
                    // list. isLoading is cleared right after the launch, before that block runs.
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = ApplyFilesResult(viewModel, value, replaceItems)
                    )
                    viewModel.isLoading = false
                }
            } else if (value is ErrorResult) {
                run {
                    val viewModel = target as ApplyFilesViewModel
                    // ApplyFilesError gets replaceItems as well, so the error handler can tell a
                    // fresh load from a later page.
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = ApplyFilesError(viewModel, value, replaceItems)
                    )
                }
            }
        }
    }

    /**
     * Variants 0 to 6 have their own branches; 7 from emit falls to the last one. Each branch acts
     * only on SuccessState or ErrorState.
     */
    suspend fun handleItem(value: AbstractRecord) {
        when (variant) {
            0 -> if (value is SuccessState) {
                run {
                    val viewModel = target as FavouriteViewModel
                    val items = viewModel.items
                    // The placeholder is only looked at once the list is non-empty and another
                    // page was expected.
                    if (!items.isEmpty() && viewModel.nextPageToken > 0) {
                        if (items[items.size - 1] == null) {
                            items.removeAt(items.size - 1)
                        }
                    }
                    // The success coroutine is queued on the main dispatcher. isLoading is cleared
                    // on the next line, before it runs.
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        SearchContentCoroutine(viewModel, value, replaceItems).run()
                    }
                    viewModel.isLoading = false
                }
            } else if (value is ErrorState) {
                run {
                    val viewModel = target as FavouriteViewModel
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        // The error coroutine gets replaceItems too. isLoading is not reset on
                        // this path.
                        ContentSearchErrorCoroutine(viewModel, value, replaceItems).run()
                    }
                }
            }

            1 -> if (value is SuccessState) {
                run {
                    val viewModel = target as FavouriteFilesViewModel
                    // nextPage above zero marks a later page, and the size check keeps an empty
                    // list from indexing -1.
                    if (viewModel.nextPage > 0) {
                        val items = viewModel.items
                        if (items.size > 0 && items[items.size - 1] == null) {
                            items.removeAt(items.size - 1)
                        }
                    }
                    // FavouriteFilesSuccessHandler applies the page later on the main thread.
                    // isLoading is cleared at once.
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = FavouriteFilesSuccessHandler(viewModel, value, replaceItems)
                    )
                    viewModel.isLoading = false
                }
            } else if (value is ErrorState) {
                run {
                    val viewModel = target as FavouriteFilesViewModel
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = FavouriteFilesErrorHandler(viewModel, value, replaceItems)
                    )
                }
            }

            // Variant 2 updates the document list itself, on the calling thread, instead of
            // handing the page to a success handler. Only the loading reset is launched.
            2 -> if (value is SuccessState) {
                run {
                    val dataPayload = value.data as com.oblalin.aurora.sfcore.model.base.BaseResponse<*>?
                    val resultData = dataPayload?.result as SearchFileResponse?
                    val listItems = resultData?.listOfItems
                    if (listItems != null) {
                        val viewModel = target as DocumentViewModel
                        if (replaceItems) {
                            viewModel.items.clear()
                        }
                        // After a replace the list is empty and this check is skipped. When
                        // appending, a trailing FileListItem marked as loader is removed before
                        // new rows are added.
                        if (viewModel.items.size > 0) {
                            val ui = viewModel.items[viewModel.items.size - 1]
                            if (ui is FileListItem && ui.isLoaderUi) {
                                viewModel.items.removeAt(viewModel.items.size - 1)
                            }
                        }
                        // Each entry adds only its inner item, and entries whose item is null are
                        // skipped.
                        for (item in listItems) {
                            item.item?.let { viewModel.items.add(it) }
                        }
                    }
                    // A non-null token becomes the next query. A loader row with id -1 is appended
                    // only when CoroutineLauncher.hasMore accepts the token. A null token sets
                    // query to an empty string and adds no loader.
                    val tokenPayload = value.data as com.oblalin.aurora.sfcore.model.base.BaseResponse<*>?
                    val token = (tokenPayload?.result as SearchFileResponse?)?.nextPageToken
                    if (token != null) {
                        val viewModel = target as DocumentViewModel
                        viewModel.query = token
                        if (CoroutineLauncher.hasMore(token)) {
                            viewModel.items.add(FileListItem(null, id = "-1", isLoaderUi = true))
                        }
                    } else {
                        (target as DocumentViewModel).query = ""
                    }
                    // ResetLoadingLambda is queued after the list and query have been updated, so
                    // loading ends with the list in its final state.
                    val viewModel = target as DocumentViewModel
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = ResetLoadingLambda(viewModel)
                    )
                }
            } else if (value is ErrorState) {
                run {
                    // On error the loading reset is launched as well, so the screen leaves its
                    // loading state on failure as it does on success.
                    val viewModel = target as DocumentViewModel
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = ReportErrorLambda(viewModel, value)
                    )
                    val scope = viewModel.viewModelScope
                    scope.launch(Dispatchers.Main, block = ResetLoadingLambda(viewModel))
                }
            }

            // Variant 3 follows the same steps as variant 2 for people results. The whole
            // listOfItems is appended, and PeopleSearchResultItem rows mark the loader.
            3 -> if (value is SuccessState) {
                run {
                    val dataPayload = value.data as com.oblalin.aurora.sfcore.model.base.BaseResponse<*>?
                    val resultData = dataPayload?.result as PeopleSearchResult?
                    val listItems = resultData?.listOfItems
                    if (listItems != null) {
                        val viewModel = target as DocumentViewModel
                        if (replaceItems) {
                            viewModel.items.clear()
                        }
                        val items = viewModel.items
                        if (items.size > 0) {
                            val ui = items[items.size - 1]
                            if (ui is PeopleSearchResultItem && ui.isLoaderUI) {
                                items.removeAt(items.size - 1)
                            }
                        }
                        viewModel.items.addAll(listItems)
                    }
                    val tokenPayload = value.data as com.oblalin.aurora.sfcore.model.base.BaseResponse<*>?
                    val token = (tokenPayload?.result as PeopleSearchResult?)?.nextPageToken
                    // The token handling matches variant 2: the query takes the token, a loader
                    // row is added when hasMore accepts it, and a null token clears the query.
                    if (token != null) {
                        val viewModel = target as DocumentViewModel
                        viewModel.query = token
                        if (CoroutineLauncher.hasMore(token)) {
                            viewModel.items.add(
                                PeopleSearchResultItem(isLoaderUI = true)
                            )
                        }
                    } else {
                        (target as DocumentViewModel).query = ""
                    }
                    val viewModel = target as DocumentViewModel
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = ResetLoadingLambda(viewModel)
                    )
                }
            } else if (value is ErrorState) {
                run {
                    val viewModel = target as DocumentViewModel
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = ReportErrorLambda(viewModel, value)
                    )
                    val scope = viewModel.viewModelScope
                    scope.launch(Dispatchers.Main, block = ResetLoadingLambda(viewModel))
                }
            }

            // Variant 4 repeats these steps for SitesViewModel. Sites replace items, searchQuery
            // replaces query, and ResetStateLambda resets the state.
            4 -> if (value is SuccessState) {
                run {
                    val dataPayload = value.data as com.oblalin.aurora.commons.model.base.BaseResponse<*>?
                    val resultData = dataPayload?.result as com.oblalin.aurora.commons.model.question.NewTeltaVanResponse?
                    val listItems = resultData?.listOfItems
                    if (listItems != null) {
                        val viewModel = target as SitesViewModel
                        if (replaceItems) {
                            viewModel.sites.clear()
                        }
                        val sites = viewModel.sites
                        if (sites.size > 0) {
                            val ui = sites[sites.size - 1]
                            // Entries in sites may be null, so the last one is null-checked before
                            // its loader flag is read.
                            if (ui != null && ui.isLoaderUI) {
                                sites.removeAt(sites.size - 1)
                            }
                        }
                        viewModel.sites.addAll(listItems)
                    }
                    val tokenPayload = value.data as com.oblalin.aurora.commons.model.base.BaseResponse<*>?
                    val token = (tokenPayload?.result as com.oblalin.aurora.commons.model.question.NewTeltaVanResponse?)?.nextPageToken
                    if (token != null) {
                        val viewModel = target as SitesViewModel
                        viewModel.searchQuery = token
                        if (CoroutineLauncher.hasMore(token)) {
                            // The loader row appended here is a SiteItem, the same kind of entry
                            // that the removal step above looks for.
                            viewModel.sites.add(com.oblalin.aurora.sfcore.home.model.site.SiteItem(isLoaderUI = true))
                        }
                    } else {
                        (target as SitesViewModel).searchQuery = ""
                    }
                    val viewModel = target as SitesViewModel
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = ResetStateLambda(viewModel)
                    )
                }
            } else if (value is ErrorState) {
                run {
                    val viewModel = target as SitesViewModel
                    // ErrorReportLambda and ResetStateLambda are both launched, so the state is
                    // reset after a failure too.
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = ErrorReportLambda(viewModel, value)
                    )
                    val scope = viewModel.viewModelScope
                    scope.launch(Dispatchers.Main, block = ResetStateLambda(viewModel))
                }
            }

            // Only SuccessState is handled, so an ErrorState sent to variant 5 is ignored.
            5 -> if (value !is ErrorState && value is SuccessState) {
                run {
                    // A null or empty collection may raise the error event, but an empty list
                    // still reaches collectItems below with replaceItems. A replacing load can
                    // therefore clear the tiles and report the error at the same time.
                    val data = value.data as Collection<*>?
                    if (data == null || data.isEmpty()) {
                        val viewModel = target as HomeViewModel
                        // The empty-tiles error shows only while the home screen has no other data.
                        if (!viewModel.hasData) {
                            val errorLiveData = viewModel.errorEvent
                            errorLiveData.setValue(Throwable("Genric"))
                        }
                    }
                    val list = value.data as List<*>?
                    if (list != null) {
                        val viewModel = target as HomeViewModel
                        // The unchecked cast assumes every element is a HomeTileModel. A wrongly
                        // typed element would only fail when collectItems reads it.
                        @Suppress("UNCHECKED_CAST")
                        viewModel.collectItems(list as List<HomeTileModel>, replaceItems)
                    }
                }
            }

            6 -> if (value is SuccessState) {
                run {
                    val viewModel = target as SiteContentViewModel
                    // Both the size check and nextPageToken above zero must hold before the last
                    // entry is inspected, so an empty list never indexes -1.
                    if (viewModel.items.size > 0 && viewModel.nextPageToken > 0) {
                        val items = viewModel.items
                        if (items[items.size - 1] == null) {
                            items.removeAt(items.size - 1)
                        }
                    }
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = ContentPageUpdater(viewModel, value, replaceItems)
                    )
                    // loaded is set to false right after ContentPageUpdater is queued, before that
                    // block has run.
                    viewModel.loaded = false
                }
            } else if (value is ErrorState) {
                run {
                    val viewModel = target as SiteContentViewModel
                    // ContentErrorHandler receives replaceItems, like the success updater.
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = ContentErrorHandler(viewModel, value, replaceItems)
                    )
                }
            }

            else -> if (value is SuccessState) {
                run {
                    val viewModel = target as SiteDashboardFilesViewModel
                    // selectedIndex above zero marks a later page. The size check keeps an empty
                    // files list from indexing -1.
                    if (viewModel.selectedIndex > 0) {
                        val files = viewModel.files
                        if (files.size > 0 && files[files.size - 1] == null) {
                            files.removeAt(files.size - 1)
                        }
                    }
                    // SiteFilesSuccessHandler applies the page on the main dispatcher. isLoading
                    // is cleared immediately, not after the files are updated.
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = SiteFilesSuccessHandler(viewModel, value, replaceItems)
                    )
                    viewModel.isLoading = false
                }
            } else if (value is ErrorState) {
                run {
                    val viewModel = target as SiteDashboardFilesViewModel
                    // The error handler gets replaceItems. isLoading is left unchanged on this
                    // path.
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = SiteFilesErrorHandler(viewModel, value, replaceItems)
                    )
                }
            }
        }
    }
}
