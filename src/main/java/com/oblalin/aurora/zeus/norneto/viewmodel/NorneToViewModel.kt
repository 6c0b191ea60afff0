package com.oblalin.aurora.zeus.norneto.viewmodel

import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import app.content3.ContentItem
import datasource.MediaDataSource
import app.ui.shimmer.ErrorViewModel

class NorneToViewModel(private val norneToReprository: MediaDataSource, scheduler: BaseSchedulerProvider): ErrorViewModel(norneToReprository) {

    val scheduler: BaseSchedulerProvider = scheduler
    /** The must-read list's data source; the screen sends its page requests through it. */
    val repository: MediaDataSource get() = norneToReprository
    var isLoading = false
    /**
     * -1 until the first page response sets it; values above 0 mean another page exists.
     */
    var nextPageToken: Int = -1
    /**
     * May end with a null entry that stands for the loading row.
     */
    val items: ArrayList<ContentItem?> = arrayListOf()
    val itemsLiveData = MutableLiveData<ArrayList<ContentItem?>>()
    /** Visibility (View.VISIBLE/GONE) of the empty-list view; hidden while a page is requested. */
    val noDataVisibility = MutableLiveData<Int>()

}
