/*
 * Dagger component that builds an object graph from the listed modules and injects it into
 * adapters, view models, handlers, screens and sync classes. Dagger generates its implementation.
 * Each inject method takes an already-created object and fills its @Inject fields and methods from
 * the graph.
 */
package com.oblalin.aurora.zeus.di.components;

import app.feed.viewmodel.MentionsViewModel;

import retrofit2.NetworkModule;

import app.profile.listeners.ContentAdapter;

import app.share.BaseShareHandler;
import app.share.NetworkErrorMapper;
import app.share.RestShareHandler;

import app.album2.ContentDetailViewModel;

import app.files.paging.FileListingAdapter;

import app.content.callbacks.SyncServerOperations;

import app.push.PushNotifier;

import app.feed.viewmodel2.FeedViewModelOwner;

import app.database.queries2.CacheRepository;

import app.network.flows.UserSessionSync;

import app.people10.PeopleAdapter;

import approval.SiteDashboardBase;

import chat.ChatInjector;

import listeners.ListenerInjector;

import sites.pages.PageListAdapter;

import network.services.AppModule;

import retrofit2.a_2;

import strings.StringUtils;

import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.recognition.ui.RecognitionPeopleListBottomSheetDialog;
import com.oblalin.aurora.zeus.utils.BaseFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {a_2.class, NetworkModule.class, NetworkModule.class, AppModule.class, StringUtils.class})
public interface NetworkComponent {

    // Members injection uses the parameter's declared type. An instance of a subclass passed here
    // gets only the @Inject members of PeopleAdapter and its supertypes, not those the subclass
    // adds.
    void inject(PeopleAdapter peopleAdapter);

    void inject(ListenerInjector listenerInjector);

    void inject(NetworkErrorMapper networkErrorMapper);

    void inject(ChatInjector chatInjector);

    void inject(RecognitionPeopleListBottomSheetDialog recognitionPeopleListBottomSheetDialog);

    void inject(PageListAdapter pageListAdapter);

    void inject(MentionsViewModel mentionsViewModel);

    void inject(SiteDashboardBase siteDashboardBase);

    void inject(SyncServerOperations syncServerOperations);

    void inject(FileListingAdapter fileListingAdapter);

    void inject(NetworkActivity networkActivity);

    void inject(RestShareHandler restShareHandler);

    void inject(BaseFragment activity);

    void inject(UserSessionSync userSessionSync);

    void inject(BaseShareHandler baseShareHandler);

    void inject(ContentDetailViewModel contentDetailViewModel);

    void inject(PushNotifier pushNotifier);

    void inject(FeedViewModelOwner feedViewModelOwner);

    void inject(ContentAdapter contentAdapter);

    void inject(CacheRepository cacheRepository);
}
