/*
 * Dagger singleton component built from the listed modules. Each inject method fills the @Inject
 * members of the instance passed in, which may be an adapter, fragment, repository, view model,
 * sync job or the push helper. Callers must hold one built component and call inject before
 * touching any injected field.
 */
package com.oblalin.aurora.sfcore.di.components;

import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.recognition.ui.RecognitionPeopleListBottomSheetDialog;
import com.oblalin.aurora.sfcore.utils.BaseFragment;

import dagger.Component;

import app.pushnotify.PushNotificationHelper;

import app.profile.ui.ContentAdapter;

import javax.inject.Singleton;

import app.album.viewmodel.SearchViewModel;

import network.services.AppModule;

import app.base.ApiTask;

import retrofit2.a_2;

import app.database.queries.DatabaseCache;

import app.sync2.SyncManager;

import adapters2.BaseListAdapter;

import app.ui.sitepages.SitePageListAdapter;

import eventlisting.EventsAdapter;

import app.ui.base.BaseRecyclerAdapter;

import app.base.BaseRestRepository;

import datasync.DataSyncJob;

import lists.ListUtils;

import binding.BindingAdapters;

@Singleton
@Component(modules = {a_2.class, AppModule.class, a_2.class, BindingAdapters.class, ListUtils.class})
public interface NetworkComponent {

// Dagger injects only the members of the parameter's declared type, so a subclass passed here
// receives the fields of BaseListAdapter and not its own @Inject fields.
void inject(BaseListAdapter baseListAdapter);

void inject(BaseFragment baseFragment);

void inject(ApiTask apiTask);

void inject(BaseRestRepository genericRestRepository);

void inject(SearchViewModel searchViewModel);

void inject(ContentAdapter contentAdapter);

void inject(NetworkActivity networkActivity);

void inject(BaseRecyclerAdapter baseRecyclerAdapter);

void inject(RecognitionPeopleListBottomSheetDialog recognitionPeopleTobeRecognizedView);

void inject(EventsAdapter eventsAdapter);

void inject(SitePageListAdapter sitePageListAdapter);

void inject(DatabaseCache databaseCache);

void inject(DataSyncJob dataSyncJob);

void inject(SyncManager syncManager);

void inject(PushNotificationHelper pushNotificationHelper);
}
