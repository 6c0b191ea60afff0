package app.di

import app.album.viewmodel.RepositoryViewModelFactory
import app.content2.PageViewModel
import app.content2.PeopleViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models that screens take from Koin (`by viewModel()`), built by the app's own view-model
 * factory under its keys; the application starts Koin with this module.
 */
val viewModelModule = module {
    viewModel { RepositoryViewModelFactory("content_view_model", 0).create(PageViewModel::class.java) as PageViewModel }
    viewModel { RepositoryViewModelFactory("show_all_hire_celebration", 0).create(PeopleViewModel::class.java) as PeopleViewModel }
    viewModel { contenttab.ContentTabViewModel() }
}
