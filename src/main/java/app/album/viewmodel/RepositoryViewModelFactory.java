/*
 * Builds an Android ViewModel from a fixed string key and integer mode, and serves as the
 * ViewModelProvider.Factory that a screen hands to a provider. The constructor stores both values.
 * create switches first on the mode (0, 1, or anything else) and then on the key, so a given
 * factory always takes the same branch whatever class is asked for. Many branches hand the model a
 * repository, loader or data source kept in a static field that is filled lazily, often with
 * double-checked locking, so models from different factory instances share it. Other branches
 * build a fresh dependency on every call or take one from ListDiffUtils or AppModule. In mode 0
 * and the alternative set, a key with no arm falls back to a feed model instead of failing.
 */
package app.album.viewmodel;

import androidx.lifecycle.ViewModel;

import album.video.AlbumVideoViewModel;
import app.lanletec.LanleTecViewModel;
import app.album2.CollectorHolder;
import app.album2.AlbumListViewModel;
import app.attach.AttachmentViewModel;
import app.attach.UploadRepository;
import app.attachments.QuestionSearchViewModel;
import app.attachments.WriteQuestionViewModel;
import app.attending.ListDiffUtils;
import app.awareness.AwarenessCheckViewModel;
import app.awareness.ContentDetailViewModel;
import app.awareness.FileDownloader;
import app.awareness.NorneToRepository;
import app.awareness.PageListViewModel;
import app.base.AlertRepository;
import app.base.PostCommentTask;
import app.base.ShareContentTask;
import app.base.UploadFilesTask;
import app.carousel2.ModelRequester;
import app.clicks2.QuestionListViewModel;
import app.common.state.AppStateHolder;
import app.content.SiteContentFilterViewModel;
import app.content.flow.BaseRepository;
import app.content.flow.ContentFeedRepository;
import app.content.flow.HomeRepository;
import app.content.flow.TileRepository;
import app.content.rx.ResponseHelper;
import app.content2.CategoryViewModel;
import app.content2.PageViewModel;
import app.content2.TilesViewModel;
import app.content6.FavouriteViewModel;
import app.contentfilter.ContentFilterViewModel;
import app.deeplink.DeepLinkViewModel;
import app.deeplink.DeepLinkRepository;
import app.devicetoken.MobileContentViewModel;
import app.documents.DocumentViewModel;
import app.documents.FilesViewModel;
import app.editor.AppStateViewModel;
import app.editor.LiveDataViewModel;
import app.editor.MentionLiveDataViewModel;
import app.editor.PlainViewModel;
import app.editor.ResultStateViewModel;
import app.editor.StateLiveDataViewModel;
import app.errors2.LoginViewModel;
import app.externalfile2.ExternalFileViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.factory.ViewState;
import favourites.FavoriteFileViewModel;
import app.favourites.FavouriteListViewModel;
import app.favourites.viewmodel.FavouriteFilesViewModel;
import app.favourites2.FavouriteSitesViewModel;
import app.feed.actions.ProfileAboutRepository;
import app.feed.loader.FeedInteractionLoader;
import app.feed.loader.FeedReplyLoader;
import app.feed.loader.LoadMoreRepliesLoader;
import app.feed.viewmodel.DataViewModel;
import app.feed.viewmodel.FeedAttachmentViewModel;
import app.feed.viewmodel.FeedPostViewModel;
import app.feed.viewmodel.FileUploadViewModel;
import app.feed.viewmodel.MentionsViewModel;
import app.feedback.FeedbackViewModel;
import app.feed4.PostReplyLoader;
import app.feed4.ReplyLoader;
import app.filters.SiteContentViewModel;
import app.flow2.FavoriteFilesViewModel;
import app.flow3.InstanceHolder;
import app.flow3.NewsletterPollingRepository;
import app.globalsearch.top.TopSearchViewModel;
import app.home.sites.SiteListViewModel;
import app.home.sites.SiteRepository;
import app.home2.DashboardRepository;
import app.home2.HomeFeedViewModel;
import app.home2.HomeViewModel;
import app.home2.SiteMembershipPresenter;
import app.launchpad.FavouritePeopleRepository;
import app.listing4.SharedViewState;
import app.livedata.CampaignDataLiveData;
import app.livedata.ConnectAppLiveData;
import app.livedata.LinkedinTokenLiveData;
import app.livedata.SaveConnectedAppLiveData;
import app.livedata.SingleCampaignLiveData;
import app.livedata.TwitterAccessTokenRepository;
import app.livedata2.EndorseLikeUnlikeRepository;
import app.livedata2.UserAllContentsRepository;
import app.livedata2.UserInfoRepository;
import app.loader.AttachmentSearchLoader;
import app.loader.ExternalLinkLoader;
import app.loader.FeedListLoader;
import app.loader.FeedLoader;
import datasource.MediaDataSource;
import app.messaging.MessagingComponentFactory;
import app.blog.BlogViewModel;
import app.network.flow.SharedTask;
import app.network.request.CampaignDataRequest;
import app.network.request.CampaignInfoRequest;
import app.network.request.ConnectAppRequest;
import app.network.request.LinkedinTokenRequest;
import app.network.request.SaveConnectedAppTokenRequest;
import app.network5.ApiRepository;
import app.newsletter.polling.NewsletterPollingViewModel;
import app.notification4.ContentRepository;
import repository.OrgChartRepository;
import app.orgchart5.OrgChartViewModel;
import app.people.PeopleRepository;
import app.people4.PeopleSearchViewModel;
import launchpad2.FeedPresenter;
import app.profile.FavoriteViewModel;
import app.profile.FollowViewModel;
import app.profile.PeopleFeedViewModel;
import app.profile.PeopleListViewModel;
import app.profile.ProfileDetailViewModel;
import app.profile.ProfileStateViewModel;
import profile2.ProfileViewModel;
import app.questions.filter.SiteDashboardFilesViewModel;
import app.polls.EmbedViewModel;
import app.polls.FeedViewModel;
import app.polls.ItemViewModel;
import polls.PollVoteViewModel;
import app.replies.ReplyLikeFavoriteViewModel;
import app.reply.ReplyViewModel;
import replykt.ReplyKotlinViewModel;
import app.repository.ExternalLinkRepository;
import app.repository.FeedRepository;
import app.repository.NetworkRepository;
import app.data.search.GlobalSearchDataSource;
import app.search.network.ContentViewBinder;
import app.search.provider.DriveSearchProvider;
import app.search.provider.SearchFilesProvider;
import viewmodel.VideoSearchViewModel;
import app.search2.SearchViewModel;
import app.search3.BoxSearchViewModel;
import app.search3.GoogleDriveSearchViewModel;
import app.search3.OneDriveSearchViewModel;
import app.search3.PagedSearchViewModel;
import app.search3.PreviewViewModel;
import app.search3.SectionSearchViewModel;
import app.search4.SearchDataSource;
import app.share.AlertLiveDataSource;
import app.share.FeedCommentHandler;
import app.share.ShareContentHandler;
import app.share.ShareUploadHandler;
import app.site.dashboard.SiteMembershipButtonHelper;
import app.site.dashboard.SiteMembershipRepository;
import sitefiles.SiteDashboardFileViewModel;
import app.site.SiteViewModel;
import app.sites.about.SiteAboutViewModel;
import app.social.ContentListRepo;
import app.social.EndorseRepo;
import app.social.ProfileRepository;
import app.state.LinksViewModel;
import app.verifyemail.VerifyEmailViewModel;
import app.videodetail.VideoDetailViewModel;
import app.videodetail.VideoFileViewModel;
import app.viewmodel3.ListViewModel;
import app.viewmodel3.StatusViewModel;
import app.viewmodel4.AboutMeViewModel;
import app.viewmodel4.BlogsProfileViewModel;
import app.viewmodel5.ContentViewModel;
import app.viewmodel5.ModerationViewModel;
import app.viewmodel5.PostPageViewModel;
import app.viewmodel6.AppNameViewModel;
import app.viewmodel6.QuaternaryViewModel;
import app.viewmodel6.QuinaryViewModel;
import app.viewmodel6.SecondaryViewModel;
import app.viewmodel6.SenaryViewModel;
import app.viewmodel6.TertiaryViewModel;
import approval.ApproveRejectViewModel;
import approval.SiteDashboardBase;
import favouritepeople.FavouritePeopleViewModel;
import help.feedback.HelpFeedbackViewModel;
import launchpad.LaunchpadViewModel;
import mention.viewmodel.FollowUnfollowRepository;
import mention.viewmodel.MentionViewModel;
import com.oblalin.aurora.zeus.norneto.viewmodel.NorneToViewModel;
import network.services.AppModule;
import network.social.SocialModule;
import notifications.FavouriteSitesRepository;
import notifications.NotificationViewModel;
import people.PeopleFilterRequest;
import people.PeopleListRequest;
import people.viewmodel.PeopleFilterViewModel;
import people.viewmodel.PeopleViewModel;
import profile.viewmodel.AllContentsViewModel;
import profile.viewmodel.ProfileBaseViewModel;
import profile.viewmodel.ProfileFetchViewModel;
import profile.viewmodel.ProfileFollowViewModel;
import sync.FileListingViewModel;

/**
 * Each instance is bound to one key and one mode for its whole life, because both fields are final
 * and set only in the constructor, so a screen that needs a different model needs another factory
 * instance.
 */
public final class RepositoryViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Read on every create call, and since it never changes, the branch taken is the same for
     * every model this factory builds; values such as 2 and -1 both reach createRepository.
     */
    public final int mode;
    /**
     * Matched against the case labels with String equality, so matching is exact and
     * case-sensitive: "feedrepository" does not match "feedRepository" and reaches the default
     * arm. It must not be null, because a switch on a null String and a call to equals on null
     * both throw NullPointerException when create runs.
     */
    public final String repositoryKey;

    /**
     * Nothing is checked here, so a bad key or mode only shows itself when create runs; note the
     * argument order is key first, mode second.
     */
    public RepositoryViewModelFactory(String key, int mode) {
        this.mode = mode;
        this.repositoryKey = key;
    }

    // mode 0 builds the main set, mode 1 the email verification models, any other mode the alternative set
    @Override
    public final ViewModel create(Class type) {
        // The requested class is never consulted; the result depends only on mode and
        // repositoryKey. A caller asking for SearchViewModel from a factory whose key selects
        // FeedViewModel gets no error inside create, and any mismatch only surfaces where the
        // result is used as the requested type.
        switch (mode) {
            case 0 -> {
                ViewModel viewModel;
                // Each arm assigns viewModel exactly once and the value is returned after the
                // switch, so adding a key means adding one arm. Example: "global_search_top" takes
                // the arm that builds TopSearchViewModel, while an unlisted key such as "foo"
                // takes the default arm and yields FeedViewModel.
                switch (repositoryKey) {
                    // The six global_file keys that build FilesViewModel differ only in the
                    // integer: box 0, crm_file 1, drive_box 2, google_drive 3, one_drive 4,
                    // share_point 5. Each call also builds a new BaseRepository, so each of these
                    // models gets its own repository object.
                    case "global_file_drive_box_view_model" ->
                            viewModel = new FilesViewModel(new BaseRepository(), 2);
                    case "searchDetailRepository" -> viewModel = new VideoSearchViewModel();
                    case "siteMembershipRepository" -> {
                        // The repository is the shared one ListDiffUtils keeps; a new retrofit2.a_2 is
                        // built on every call.
                        viewModel = new SiteMembershipPresenter(ListDiffUtils.getSiteMembershipRepository(), new retrofit2.a_2());
                    }
                    case "favouriteFileRepository" -> {
                        // Double-checked lazy creation: once the static field is set, this outer
                        // test lets later calls skip the lock entirely, so the monitor is only
                        // contended on the first calls.
                        if (ContentViewBinder.instance == null) {
                            // ViewState.class also guards NorneToRepository.alternateInstance and
                            // FavouriteSitesRepository.alternateInstance below. Creation of these
                            // three instances is therefore serialized against each other as well.
                            synchronized (ViewState.class) {
                                // Tested again inside the lock because another thread may have
                                // passed the outer test while the first one was creating the
                                // object; without this check the waiting thread would overwrite
                                // the stored instance and earlier models would hold a different
                                // object from later ones.
                                if (ContentViewBinder.instance == null) {
                                    ContentViewBinder.instance = new ContentViewBinder();
                                }
                            }
                        }
                        // The static field is read again after the block instead of being kept in
                        // a local, so the model gets whatever instance is stored at this point,
                        // together with a new retrofit2.a_2 on every call.
                        viewModel = new FavouriteFilesViewModel(ContentViewBinder.instance, new retrofit2.a_2());
                    }
                    case "uploadFileAttachmentRepository" ->
                            viewModel = new AttachmentUploadViewModel(UploadFilesTask.getInstance());
                    case "apps_view_model" -> viewModel = new app.launchpad3.LaunchpadViewModel(ListDiffUtils.getViewState());
                    case "syncDataRepo" -> viewModel = new app.data.MobileContentModel();
                    // In mode 0 this key is backed by its own SingleCampaignLiveData, kept in a
                    // static field and reused across calls. createRepository serves the same key
                    // from a different class, CampaignInfoRequest, obtained through
                    // AppModule.getCampaignInfoRequest.
                    case "singlesocialCampaignRepository" -> {
                        if (SingleCampaignLiveData.instance == null) {
                            synchronized (SingleCampaignLiveData.class) {
                                if (SingleCampaignLiveData.instance == null) {
                                    SingleCampaignLiveData.instance = new SingleCampaignLiveData();
                                }
                            }
                        }
                        viewModel = new QuaternaryViewModel(SingleCampaignLiveData.instance);
                    }
                    // PageViewModel takes both repositories from ListDiffUtils getters.
                    // "homeNewRepo" calls the same two getters and adds a new HomeRepository, so a
                    // change to either getter affects both keys.
                    case "content_view_model" -> {
                        ContentFeedRepository contentFeedRepository = ListDiffUtils.getContentFeedRepository();
                        TileRepository tileRepository = ListDiffUtils.getTileRepository();
                        viewModel = new PageViewModel(contentFeedRepository, tileRepository);
                    }
                    case "global_file_share_point_view_model" ->
                            viewModel = new FilesViewModel(new BaseRepository(), 5);
                    case "favouriteContentRepository" ->
                            viewModel = new FavouriteViewModel(ListDiffUtils.getFavouriteViewState(), new retrofit2.a_2());
                    // A new AttachmentSearchLoader with argument 1 is built on every call, unlike
                    // "attachRepository", which uses AttachmentSearchLoader.getInstance(), so the
                    // loader here is never the shared one.
                    case "siteDashboardContentRepository" ->
                            viewModel = new app.sitecontent.SiteContentViewModel(new AttachmentSearchLoader(1));
                    case "notificationRepository" -> {
                        // This key uses FeedbackSitesRepository's own-class lock and
                        // FavouriteSitesRepository.instance, whereas "favouriteSitesRepository"
                        // keeps a separate object in alternateInstance under the ViewState.class
                        // lock, so the notification model and the favourite-sites model work on
                        // two different repository objects.
                        if (FavouriteSitesRepository.instance == null) {
                            synchronized (FavouriteSitesRepository.class) {
                                if (FavouriteSitesRepository.instance == null) {
                                    FavouriteSitesRepository.instance = new FavouriteSitesRepository();
                                }
                            }
                        }
                        viewModel = new NotificationViewModel(FavouriteSitesRepository.instance, new retrofit2.a_2());
                    }
                    case "alterData" -> {
                        if (AlertRepository.instance == null) {
                            AlertRepository.instance = new AlertRepository();
                        }
                        viewModel = new AlbumViewModel(new AlertRepository());
                    }
                    case "videoFileDetails" -> {
                        if (DashboardRepository.instance == null) {
                            DashboardRepository.instance = new DashboardRepository();
                        }
                        viewModel = new VideoDetailViewModel(DashboardRepository.instance, new retrofit2.a_2());
                    }
                    // The same ListViewModel class serves "profileBlogListRepository" with a
                    // BlogsProfileViewModel source and the integer 0; here it gets the shared
                    // SearchDataSource.getInstance() and 1.
                    case "searchAutoComplete" -> viewModel = new ListViewModel(SearchDataSource.getInstance(), 1);
                    case "writePostRepository" -> viewModel = new ShareViewModel(PostCommentTask.getInstance());
                    case "write_question_view_model" -> {
                        // NewsletterPollingRepository.instance is also filled and read by
                        // "search_site_view_model" under the same class lock, so whichever key
                        // runs first creates the object and both models then share it.
                        // "news_letter" uses the separate alternateInstance field instead.
                        if (NewsletterPollingRepository.instance == null) {
                            synchronized (NewsletterPollingRepository.class) {
                                if (NewsletterPollingRepository.instance == null) {
                                    NewsletterPollingRepository.instance = new NewsletterPollingRepository();
                                }
                            }
                        }
                        viewModel = new WriteQuestionViewModel(NewsletterPollingRepository.instance);
                    }
                    case "profileFollowFavoriteRepository" -> {
                        if (UserInfoRepository.instance == null) {
                            UserInfoRepository.instance = new UserInfoRepository();
                        }
                        viewModel = new ProfileFollowViewModel(new UserInfoRepository());
                    }
                    case "global_file_box_view_model" -> viewModel = new FilesViewModel(new BaseRepository(), 0);
                    case "global_search_top" -> viewModel = new TopSearchViewModel();
                    case "mentionRepositoryNew" -> {
                        viewModel = new mentions.MentionsViewModel();
                    }
                    case "confluenceFileListing" -> viewModel = new FileListingViewModel();
                    case "siteListRepository" -> {
                        // SharedViewState.primary belongs to this key, while "videoEdit" keeps its
                        // own object in SharedViewState.secondary, so the site list model and the
                        // video file model do not hold the same SharedViewState.
                        if (SharedViewState.primary == null) {
                            synchronized (SharedViewState.class) {
                                if (SharedViewState.primary == null) {
                                    SharedViewState.primary = new SharedViewState();
                                }
                            }
                        }
                        viewModel = new app.listing4.SiteListViewModel(SharedViewState.primary, new retrofit2.a_2());
                    }
                    case "page_category_view_model" ->
                            viewModel = new CategoryViewModel(ListDiffUtils.getTileRepository());
                    case "feedLikeFavorite" -> viewModel = new ItemViewModel(FeedLoader.getInstance());
                    case "global_file_view_model" -> viewModel = new DocumentViewModel(new BaseRepository());
                    // A new SearchDataSource with argument 1 per call, not the
                    // SearchDataSource.getInstance() object that "searchAutoComplete" passes to
                    // ListViewModel.
                    case "siteDashboardFileRepository" ->
                            viewModel = new SiteDashboardFilesViewModel(new SearchDataSource(1));
                    // Gets a new TileRepository per call, whereas "page_category_view_model",
                    // "site_view_model", "content_view_model", "show_all_hire_celebration" and
                    // "homeNewRepo" take the one returned by ListDiffUtils.getTileRepository().
                    case "membershipRequestRepository" ->
                            viewModel = new app.flow.SiteMembershipViewModel(new TileRepository());
                    case "global_file_one_drive_view_model" ->
                            viewModel = new FilesViewModel(new BaseRepository(), 4);
                    case "loginRepository" -> viewModel = new LoginViewModel(new BaseRepository());
                    case "socialCampaignRepository" -> {
                        if (CampaignDataLiveData.instance == null) {
                            synchronized (CampaignDataLiveData.class) {
                                if (CampaignDataLiveData.instance == null) {
                                    CampaignDataLiveData.instance = new CampaignDataLiveData();
                                }
                            }
                        }
                        viewModel = new QuinaryViewModel(CampaignDataLiveData.instance);
                    }
                    case "question_list_view_model" -> {
                        // InstanceHolder here is app.flow3.InstanceHolder. The "pageRepository"
                        // arm of createRepository uses the different class
                        // app.album2.InstanceHolder, whose static field is separate from this one.
                        if (InstanceHolder.instance == null) {
                            synchronized (InstanceHolder.class) {
                                if (InstanceHolder.instance == null) {
                                    InstanceHolder.instance = new InstanceHolder();
                                }
                            }
                        }
                        viewModel = new QuestionListViewModel(InstanceHolder.instance);
                    }
                    case "organizesrRepository" -> {
                        // NorneToRepository.instance belongs to "organizesrRepository", locked on
                        // its own class. "norneToRepository" keeps a second instance in
                        // alternateInstance under a different lock.
                        if (NorneToRepository.instance == null) {
                            synchronized (NorneToRepository.class) {
                                if (NorneToRepository.instance == null) {
                                    NorneToRepository.instance = new NorneToRepository();
                                }
                            }
                        }
                        viewModel = new PageListViewModel(NorneToRepository.instance, new retrofit2.a_2());
                    }
                    // createRepository builds the same model from the same
                    // ReplyLoader.getInstance(), so this key gives one model type in every mode
                    // except 1; "replyWritePost", "feedLinkView" and "feedPollVote" behave the
                    // same way.
                    case "replyLoadMoreRepository" -> viewModel = new PostPageViewModel(ReplyLoader.getInstance());
                    case "auto_complete_search" -> viewModel = new SearchViewModel();
                    case "pageRepository" -> {
                        // In mode 0 the content detail model works through
                        // ListDiffUtils.getFileDownloader(); for the same key createRepository
                        // builds app.album2.ContentDetailViewModel over a lazily created
                        // app.album2.InstanceHolder instead.
                        FileDownloader fileDownloader = ListDiffUtils.getFileDownloader();
                        viewModel = new ContentDetailViewModel(fileDownloader, new retrofit2.a_2());
                    }
                    case "connectAppRepository" -> {
                        if (ConnectAppLiveData.instance == null) {
                            synchronized (ConnectAppLiveData.class) {
                                if (ConnectAppLiveData.instance == null) {
                                    ConnectAppLiveData.instance = new ConnectAppLiveData();
                                }
                            }
                        }
                        viewModel = new AppNameViewModel(ConnectAppLiveData.instance);
                    }
                    case "helpFeedbackRepository" -> {
                        // The object from ListDiffUtils.getHelpFeedbackRepository() is typed
                        // FeedbackViewModel and passed straight into the helpfeedback model.
                        // createRepository instead lazily fills FeedbackViewModel.instance under
                        // the ContentRepository.class lock; whether the two are one object is up
                        // to ListDiffUtils.
                        FeedbackViewModel helpFeedbackRepository = ListDiffUtils.getHelpFeedbackRepository();
                        viewModel = new helpfeedback.viewmodel.HelpFeedbackViewModel(helpFeedbackRepository);
                    }
                    case "global_search_people_repo" -> viewModel = new app.viewmodel.MediaViewModel(new BaseRepository());
                    case "favouritePeopleRepository" -> {
                        app.state.ViewState peopleState = ListDiffUtils.getFavouritePeopleViewState();
                        viewModel = new app.people5.PeopleViewModel(peopleState, new retrofit2.a_2());
                    }
                    case "publisedContentRepository" -> {
                        if (UserAllContentsRepository.instance == null) {
                            UserAllContentsRepository.instance = new UserAllContentsRepository();
                        }
                        viewModel = new AllContentsViewModel(new UserAllContentsRepository());
                    }
                    case "global_file_crm_file_view_model" ->
                            viewModel = new FilesViewModel(new BaseRepository(), 1);
                    // Among the models that take a second argument, this is the only one that
                    // createRepository also builds with a retrofit2.a_2; every other two-argument
                    // arm there passes a MessagingComponentFactory.
                    case "replyRepository" -> viewModel = new ReplyViewModel(FeedRepository.getInstance(), new retrofit2.a_2());
                    case "site_view_model" -> viewModel = new TilesViewModel(ListDiffUtils.getTileRepository());
                    // The category pages listing of a site (sfcore show-all): it loads through the base repository.
                    case "site_category_pages_view_model" -> viewModel = new app.content2.SiteViewModel(new BaseRepository());
                    case "saveAppTokenRepository" -> {
                        if (SaveConnectedAppLiveData.instance == null) {
                            synchronized (SaveConnectedAppLiveData.class) {
                                if (SaveConnectedAppLiveData.instance == null) {
                                    SaveConnectedAppLiveData.instance = new SaveConnectedAppLiveData();
                                }
                            }
                        }
                        viewModel = new TertiaryViewModel(SaveConnectedAppLiveData.instance);
                    }
                    case "global_file_google_drive_view_model" ->
                            viewModel = new FilesViewModel(new BaseRepository(), 3);
                    case "norneToRepository" -> {
                        // Kept apart from NorneToRepository.instance so that the must-read list
                        // and the page list hold separate repositories.
                        if (NorneToRepository.secondaryInstance == null) {
                            synchronized (ViewState.class) {
                                if (NorneToRepository.secondaryInstance == null) {
                                    NorneToRepository.secondaryInstance = new NorneToRepository();
                                }
                            }
                        }
                        // For the same key createRepository builds NorneToViewModel over
                        // MediaDataSource.alternateInstance, so both the model class and its data
                        // source change with the mode.
                        viewModel = new BlogViewModel(NorneToRepository.secondaryInstance, new retrofit2.a_2());
                    }
                    case "endorsementlikeUnlikeViewModel" -> {
                        if (EndorseLikeUnlikeRepository.instance == null) {
                            EndorseLikeUnlikeRepository.instance = new EndorseLikeUnlikeRepository();
                        }
                        viewModel = new ProfileBaseViewModel(new EndorseLikeUnlikeRepository());
                    }
                    case "launchPadRepository" -> {
                        ViewState viewState = ListDiffUtils.getViewState();
                        // The only arm whose second argument is a new retrofit2.ApiHelper rather
                        // than a retrofit2.a_2. The view state comes from
                        // ListDiffUtils.getViewState(), the same getter "apps_view_model" uses.
                        viewModel = new FeedPresenter(viewState, new retrofit2.ApiHelper());
                    }
                    case "siteRequestRepository" -> {
                        if (SharedTask.instance == null) {
                            synchronized (SharedTask.class) {
                                if (SharedTask.instance == null) {
                                    SharedTask.instance = new SharedTask();
                                }
                            }
                        }
                        // SiteViewModel here is app.site.SiteViewModel over a lazily created
                        // SharedTask; "site_category_pages_view_model" and
                        // "page_listing_view_model" build the different class
                        // app.content2.SiteViewModel.
                        viewModel = new SiteViewModel(SharedTask.instance, new retrofit2.a_2());
                    }
                    case "global_search_question_repo" -> viewModel = new app.sites.viewmodel.SitesViewModel(new BaseRepository());
                    case "show_all_hire_celebration" -> {
                        // A BaseRepository built fresh on each call is paired with the
                        // TileRepository from ListDiffUtils, so models from this key share the
                        // tile repository but not the base repository.
                        BaseRepository baseRepository = new BaseRepository();
                        TileRepository tileRepository = ListDiffUtils.getTileRepository();
                        viewModel = new app.content2.PeopleViewModel(baseRepository, tileRepository);
                    }
                    case "profileAboutRepository" -> {
                        if (AboutMeViewModel.instance == null) {
                            AboutMeViewModel.instance = new AboutMeViewModel();
                        }
                        viewModel = new StatusViewModel(new AboutMeViewModel());
                    }
                    case "homeRepository" -> {
                        // The dashboard repository comes from
                        // ListDiffUtils.getDashboardRepository(). It is of the same class that
                        // "videoFileDetails" keeps in DashboardRepository.instance, but whether
                        // the getter returns that object is decided by ListDiffUtils.
                        // createRepository maps this key to app.carousel2.HomeViewModel instead.
                        DashboardRepository dashboardRepository = ListDiffUtils.getDashboardRepository();
                        viewModel = new HomeFeedViewModel(dashboardRepository, new retrofit2.a_2());
                    }
                    case "links_view_model" -> viewModel = new LinksViewModel(ListDiffUtils.getLinksViewState());
                    case "favouriteVideoRepository" ->
                            viewModel = new FavoriteFilesViewModel(ListDiffUtils.getSiteMembershipRepository());
                    case "shareContent" -> viewModel = new app.album.viewmodel.ContentViewModel(ShareContentTask.getInstance());
                    case "peopleFilterRepository" -> {
                        if (PeopleFilterRequest.instance == null) {
                            PeopleFilterRequest.instance = new PeopleFilterRequest();
                        }
                        viewModel = new PeopleFilterViewModel(new PeopleFilterRequest());
                    }
                    // Because matching is exact, only the upper-case string reaches this arm. Mode
                    // 0 builds app.filesync.ExternalFileViewModel, while createRepository builds
                    // app.externalfile2.ExternalFileViewModel for the same key.
                    case "EXTERNALFILEPREVIEW" -> viewModel = new app.filesync.ExternalFileViewModel();
                    // Built exactly as in the default arm below, so in mode 0 an unlisted key and
                    // "feedRepository" give the same model over the same
                    // FeedListLoader.getInstance().
                    case "feedRepository" -> viewModel = new FeedViewModel(FeedListLoader.getInstance());
                    case "profileBlogListRepository" -> {
                        if (BlogsProfileViewModel.instance == null) {
                            BlogsProfileViewModel.instance = new BlogsProfileViewModel();
                        }
                        viewModel = new ListViewModel(new BlogsProfileViewModel(), 0);
                    }
                    case "feedPollVote" -> {
                        // A new app.loader.PollVoteViewModel is wrapped in polls.PollVoteViewModel
                        // on every call, and createRepository does the same, so no two models from
                        // this key share the inner object.
                        viewModel = new PollVoteViewModel(new app.loader.PollVoteViewModel());
                    }
                    // Reads restApiService from SyncManager.getInstance() at the moment the model
                    // is created and wraps it in a new ContentFilterRepository, so the repository
                    // is given whatever that field holds at this point.
                    case "siteContentFilterRepository" ->
                            viewModel = new ContentFilterViewModel(new app.contentfilter.ContentFilterRepository(app.sync2.SyncManager.getInstance().restApiService));
                    case "replyRepositoryKotlin" -> {
                        // MediaDataSource.instance and its lock are shared with the
                        // "replyRepositoryKotlin" arm of createRepository, so once the object
                        // exists both modes hand ReplyKotlinViewModel the same data source. Only
                        // the second argument differs: retrofit2.a_2 here,
                        // MessagingComponentFactory there.
                        if (MediaDataSource.instance == null) {
                            synchronized (MediaDataSource.class) {
                                if (MediaDataSource.instance == null) {
                                    MediaDataSource.instance = new MediaDataSource();
                                }
                            }
                        }
                        viewModel = new ReplyKotlinViewModel(MediaDataSource.instance, new retrofit2.a_2());
                    }
                    case "search_site_view_model" -> {
                        if (NewsletterPollingRepository.instance == null) {
                            synchronized (NewsletterPollingRepository.class) {
                                if (NewsletterPollingRepository.instance == null) {
                                    NewsletterPollingRepository.instance = new NewsletterPollingRepository();
                                }
                            }
                        }
                        viewModel = new QuestionSearchViewModel(NewsletterPollingRepository.instance);
                    }
                    case "lanleTecRepository" -> {
                        // In mode 0 ResponseHelper.instance backs the LanleTec model.
                        // createRepository maps the same key to AlbumVideoViewModel over
                        // ApiRepository.instance, so both the model class and its source depend on
                        // the mode.
                        if (ResponseHelper.instance == null) {
                            synchronized (ResponseHelper.class) {
                                if (ResponseHelper.instance == null) {
                                    ResponseHelper.instance = new ResponseHelper();
                                }
                            }
                        }
                        viewModel = new LanleTecViewModel(ResponseHelper.instance, new retrofit2.a_2());
                    }
                    // In mode 0 the shared AttachmentSearchLoader.getInstance() feeds
                    // app.polls.SearchViewModel. For the same key createRepository builds
                    // app.viewmodel7.FileListingLoader over
                    // app.repository.SearchRepository.getInstance().
                    case "attachRepository" -> viewModel = new app.polls.SearchViewModel(AttachmentSearchLoader.getInstance());
                    case "favouriteSitesRepository" -> {
                        if (FavouriteSitesRepository.alternateInstance == null) {
                            synchronized (ViewState.class) {
                                if (FavouriteSitesRepository.alternateInstance == null) {
                                    FavouriteSitesRepository.alternateInstance = new FavouriteSitesRepository();
                                }
                            }
                        }
                        viewModel = new FavouriteSitesViewModel(FavouriteSitesRepository.alternateInstance, new retrofit2.a_2());
                    }
                    case "orgChart" -> {
                        // The repository is fetched from AppModule on every call. In
                        // createRepository this key instead wraps a new
                        // orgchart.viewmodel.BaseRepository in app.viewmodel2.RepositoryViewModel.
                        OrgChartRepository orgChartRepository = AppModule.getOrgChartRepository();
                        viewModel = new OrgChartViewModel(orgChartRepository);
                    }
                    case "peopleTabRepository" -> {
                        if (PeopleListRequest.instance == null) {
                            PeopleListRequest.instance = new PeopleListRequest();
                        }
                        viewModel = new PeopleViewModel(new PeopleListRequest());
                    }
                    case "videoEdit" -> {
                        if (SharedViewState.secondary == null) {
                            SharedViewState.secondary = new SharedViewState();
                        }
                        viewModel = new VideoFileViewModel(SharedViewState.secondary, new retrofit2.a_2());
                    }
                    case "news_letter" -> {
                        if (NewsletterPollingRepository.alternateInstance == null) {
                            NewsletterPollingRepository.alternateInstance = new NewsletterPollingRepository();
                        }
                        viewModel = new NewsletterPollingViewModel(NewsletterPollingRepository.alternateInstance);
                    }
                    case "homeNewRepo" -> {
                        // HomeRepository is built fresh on every call, while the content feed and
                        // tile repositories come from ListDiffUtils, so two models from this key
                        // hold separate HomeRepository objects but can share the other two.
                        HomeRepository homeRepository = new HomeRepository();
                        ContentFeedRepository contentFeedRepository = ListDiffUtils.getContentFeedRepository();
                        TileRepository tileRepository = ListDiffUtils.getTileRepository();
                        viewModel = new HomeViewModel(homeRepository, contentFeedRepository, tileRepository);
                    }
                    // In mode 0 this key yields the no-argument
                    // app.album.viewmodel.SearchViewModel, the class createRepository uses for
                    // "searchAutoComplete". createRepository answers "mentionRepository" with
                    // app.feed.viewmodel.MentionsViewModel, and "mentionRepositoryNew" here builds
                    // the separate mentions.MentionsViewModel.
                    case "mentionRepository" -> viewModel = new app.album.viewmodel.SearchViewModel();
                    case "twitterAccessTokenGetRepository" -> {
                        if (TwitterAccessTokenRepository.instance == null) {
                            synchronized (TwitterAccessTokenRepository.class) {
                                if (TwitterAccessTokenRepository.instance == null) {
                                    TwitterAccessTokenRepository.instance = new TwitterAccessTokenRepository();
                                }
                            }
                        }
                        viewModel = new SenaryViewModel(TwitterAccessTokenRepository.instance);
                    }
                    case "awareness_check_view_model" ->
                            viewModel = new AwarenessCheckViewModel(new BaseRepository());
                    case "page_listing_view_model" -> {
                        // Uses the lazily created BaseRepository.instance, so every model from
                        // this key shares one repository. "site_category_pages_view_model" builds
                        // the same app.content2.SiteViewModel class on a new BaseRepository per
                        // call instead.
                        if (BaseRepository.instance == null) {
                            synchronized (BaseRepository.class) {
                                if (BaseRepository.instance == null) {
                                    BaseRepository.instance = new BaseRepository();
                                }
                            }
                        }
                        viewModel = new app.content2.SiteViewModel(BaseRepository.instance);
                    }
                    case "feedLinkView" -> viewModel = new EmbedViewModel(ExternalLinkLoader.getInstance());
                    case "profileRepository" -> {
                        if (UserInfoRepository.instance == null) {
                            UserInfoRepository.instance = new UserInfoRepository();
                        }
                        viewModel = new ProfileFetchViewModel(new UserInfoRepository());
                    }
                    // FeedInteractionLoader here is app.feed4.FeedInteractionLoader. The
                    // "replyLikeFavorite" arm of createRepository uses the imported
                    // app.feed.loader.FeedInteractionLoader and its getInteractionInstance(), a
                    // different class with the same simple name.
                    case "replyLikeFavorite" -> viewModel = new ContentViewModel(app.feed4.FeedInteractionLoader.getInstance());
                    case "replyWritePost" -> viewModel = new ModerationViewModel(PostReplyLoader.getInstance());
                    case "linkedinAccessTokenGetRepository" -> {
                        if (LinkedinTokenLiveData.instance == null) {
                            synchronized (LinkedinTokenLiveData.class) {
                                if (LinkedinTokenLiveData.instance == null) {
                                    LinkedinTokenLiveData.instance = new LinkedinTokenLiveData();
                                }
                            }
                        }
                        viewModel = new SecondaryViewModel(LinkedinTokenLiveData.instance);
                    }
                    // Reached by any key with no arm here, including the empty string and keys
                    // that only createRepository lists, such as "crmFileListing" or
                    // "boxFileListing". It builds the same model as "feedRepository".
                    default -> viewModel = new FeedViewModel(FeedListLoader.getInstance());
                }
                return viewModel;
            }
            case 1 -> {
                return createEmailRepository();
            }
            // Every mode other than 0 and 1 lands here, so with the same key, 2, 7 and -1 all
            // return the same kind of model.
            default -> {
                return createRepository();
            }
        }
    }

    /**
     * Any key other than "verifyEmailRepository", including an empty string, returns a
     * DeepLinkViewModel. Each call builds a new DeepLinkRepository.
     */
    private ViewModel createEmailRepository() {
        // A null repositoryKey throws NullPointerException on this call, because equals is invoked
        // on the field rather than on the literal.
        if (repositoryKey.equals("verifyEmailRepository")) {
            return new VerifyEmailViewModel(new DeepLinkRepository());
        }
        return new DeepLinkViewModel(new DeepLinkRepository());
    }

    /**
     * Alternative key table: many keys repeat those of mode 0 but map to different model classes
     * and sources, and it adds file-listing, verification and approval keys that mode 0 lacks.
     * Each arm returns directly instead of assigning a shared variable. An unlisted key returns
     * app.viewmodel7.FeedViewModel over FeedRepository.getInstance().
     */
    private ViewModel createRepository() {
        switch (repositoryKey) {
            case "siteMembershipRepository" -> {
                // SiteMembershipRepository.instance is created while holding the
                // ModelRequester.class monitor rather than its own class, so its first creation
                // waits behind any other holder of that monitor.
                if (SiteMembershipRepository.instance == null) {
                    synchronized (ModelRequester.class) {
                        if (SiteMembershipRepository.instance == null) {
                            SiteMembershipRepository.instance = new SiteMembershipRepository();
                        }
                    }
                }
                return new SiteMembershipButtonHelper(SiteMembershipRepository.instance,
                        new MessagingComponentFactory());
            }
            case "favouriteFileRepository" -> {
                // CollectorHolder.alternateInstance is created under
                // FavouritePeopleRepository.class. That monitor also guards
                // MediaDataSource.alternateInstance in "norneToRepository" and
                // FavouritePeopleRepository.instance in "launchPadRepository", so the first
                // creation of these three objects is serialized.
                if (CollectorHolder.alternateInstance == null) {
                    synchronized (FavouritePeopleRepository.class) {
                        if (CollectorHolder.alternateInstance == null) {
                            CollectorHolder.alternateInstance = new CollectorHolder();
                        }
                    }
                }
                return new FavoriteFileViewModel(CollectorHolder.alternateInstance,
                        new MessagingComponentFactory());
            }
            case "uploadFileAttachmentRepository" -> {
                return new FileUploadViewModel(ShareUploadHandler.getInstance());
            }
            case "syncDataRepo" -> {
                return new MobileContentViewModel();
            }
            case "singlesocialCampaignRepository" -> {
                // Fetched from AppModule on each call, so whether models from this key share one
                // CampaignInfoRequest is decided by AppModule, not here. The same holds for the
                // AppModule and SocialModule getters used further down.
                CampaignInfoRequest campaignInfoRequest = AppModule.getCampaignInfoRequest();
                return new StateLiveDataViewModel(campaignInfoRequest);
            }
            case "profileFavoriteRepository" -> {
                if (ProfileRepository.instance == null) {
                    ProfileRepository.instance = new ProfileRepository();
                }
                return new FavoriteViewModel(new ProfileRepository());
            }
            case "favouriteContentRepository" -> {
                SiteRepository siteRepository = AppModule.getSiteRepository();
                return new FavouriteListViewModel(siteRepository, new MessagingComponentFactory());
            }
            case "siteDashboardContentRepository" -> {
                // A new AppStateHolder per call, wrapped in app.content.SiteContentViewModel. For
                // the same key mode 0 builds app.sitecontent.SiteContentViewModel over an
                // AttachmentSearchLoader.
                return new SiteContentViewModel(new AppStateHolder());
            }
            case "notificationRepository" -> {
                if (ContentRepository.instance == null) {
                    synchronized (ContentRepository.class) {
                        if (ContentRepository.instance == null) {
                            ContentRepository.instance = new ContentRepository();
                        }
                    }
                }
                return new app.notification4.NotificationViewModel(ContentRepository.instance,
                        new MessagingComponentFactory());
            }
            case "alterData" -> {
                if (AlertLiveDataSource.instance == null) {
                    AlertLiveDataSource.instance = new AlertLiveDataSource();
                }
                return new DataViewModel(new AlertLiveDataSource());
            }
            case "crmFileListing" -> {
                // crmFileListing, boxFileListing, googleDriveFileListing, dropboxFileListing,
                // oneDriveFileListing and sharePointFileListing appear only in this table, so in
                // mode 0 they fall through to the default feed model. Here the crm listing takes
                // the secondary SearchFilesProvider, and "boxFileListing" takes the primary one.
                return new PagedSearchViewModel(SearchFilesProvider.getSecondaryInstance());
            }
            case "searchAutoComplete" -> {
                // In this table "searchAutoComplete" gets a no-argument SearchViewModel, whereas
                // mode 0 builds ListViewModel over SearchDataSource.getInstance() for the same
                // key.
                return new app.album.viewmodel.SearchViewModel();
            }
            case "writePostRepository" -> {
                return new FeedPostViewModel(FeedCommentHandler.getInstance());
            }
            case "profileFollowFavoriteRepository" -> {
                if (ProfileRepository.instance == null) {
                    ProfileRepository.instance = new ProfileRepository();
                }
                return new ProfileStateViewModel(new ProfileRepository());
            }
            case "mentionRepositoryNew" -> {
                FollowUnfollowRepository followUnfollowRepository = AppModule.getFollowUnfollowRepository();
                return new MentionViewModel(followUnfollowRepository);
            }
            case "siteListRepository" -> {
                if (SiteRepository.instance == null) {
                    synchronized (SiteRepository.class) {
                        if (SiteRepository.instance == null) {
                            SiteRepository.instance = new SiteRepository();
                        }
                    }
                }
                return new SiteListViewModel(SiteRepository.instance, new MessagingComponentFactory());
            }
            case "feedLikeFavorite" -> {
                return new app.viewmodel7.SimpleViewModel(NetworkRepository.getInstance());
            }
            case "siteDashboardFileRepository" -> {
                // A new ShareContentHandler with argument 1 per call, distinct from the
                // ShareContentHandler.getInstance() object that "shareContent" passes to
                // FeedAttachmentViewModel.
                return new SiteDashboardFileViewModel(new ShareContentHandler(1));
            }
            case "loginRepository" -> {
                return new app.feed.viewmodel2.LoginViewModel();
            }
            case "socialCampaignRepository" -> {
                if (CampaignDataRequest.instance == null) {
                    synchronized (CampaignDataRequest.class) {
                        if (CampaignDataRequest.instance == null) {
                            CampaignDataRequest.instance = new CampaignDataRequest();
                        }
                    }
                }
                return new ResultStateViewModel(CampaignDataRequest.instance);
            }
            case "organizesrRepository" -> {
                // CollectorHolder.defaultInstance serves "organizesrRepository", and alternateInstance
                // serves "favouriteFileRepository".
                if (CollectorHolder.defaultInstance == null) {
                    synchronized (CollectorHolder.class) {
                        if (CollectorHolder.defaultInstance == null) {
                            CollectorHolder.defaultInstance = new CollectorHolder();
                        }
                    }
                }
                return new AlbumListViewModel(CollectorHolder.defaultInstance, new MessagingComponentFactory());
            }
            case "oneDriveFileListing" -> {
                // The one-drive listing draws from FeedReplyLoader.getGlobalSearchInstance(),
                // while the share-point listing uses
                // FeedInteractionLoader.getSharePointSearchInstance(), so these two listings are
                // backed by different loader classes.
                return new OneDriveSearchViewModel(FeedReplyLoader.getGlobalSearchInstance());
            }
            case "replyLoadMoreRepository" -> {
                return new PostPageViewModel(ReplyLoader.getInstance());
            }
            case "googleDriveFileListing" -> {
                // Google Drive takes the primary DriveSearchProvider and "dropboxFileListing" the
                // secondary one, so in this table each DriveSearchProvider instance backs exactly
                // one key.
                return new GoogleDriveSearchViewModel(DriveSearchProvider.getPrimaryInstance());
            }
            case "pageRepository" -> {
                if (app.album2.InstanceHolder.instance == null) {
                    synchronized (app.album2.InstanceHolder.class) {
                        if (app.album2.InstanceHolder.instance == null) {
                            app.album2.InstanceHolder.instance = new app.album2.InstanceHolder();
                        }
                    }
                }
                return new app.album2.ContentDetailViewModel(app.album2.InstanceHolder.instance,
                        new MessagingComponentFactory());
            }
            case "connectAppRepository" -> {
                if (ConnectAppRequest.instance == null) {
                    synchronized (ConnectAppRequest.class) {
                        if (ConnectAppRequest.instance == null) {
                            ConnectAppRequest.instance = new ConnectAppRequest();
                        }
                    }
                }
                return new AppStateViewModel(ConnectAppRequest.instance);
            }
            case "helpFeedbackRepository" -> {
                // FeedbackViewModel.instance is created under ContentRepository.class, the same
                // monitor "notificationRepository" uses for ContentRepository.instance, so the
                // first creation of either object waits for the other.
                if (FeedbackViewModel.instance == null) {
                    synchronized (ContentRepository.class) {
                        if (FeedbackViewModel.instance == null) {
                            FeedbackViewModel.instance = new FeedbackViewModel();
                        }
                    }
                }
                return new HelpFeedbackViewModel(FeedbackViewModel.instance);
            }
            case "write_question_attachment_view_model" -> {
                // In this table only this key fills UploadRepository.instance;
                // "verifyDomainRepository" builds its own UploadRepository on each call and never
                // reads the static field.
                if (UploadRepository.instance == null) {
                    synchronized (UploadRepository.class) {
                        if (UploadRepository.instance == null) {
                            UploadRepository.instance = new UploadRepository();
                        }
                    }
                }
                return new AttachmentViewModel(UploadRepository.instance);
            }
            case "favouritePeopleRepository" -> {
                FavouritePeopleRepository favouritePeopleRepository = AppModule.getFavouritePeopleRepository();
                return new FavouritePeopleViewModel(favouritePeopleRepository, new MessagingComponentFactory());
            }
            case "publisedContentRepository" -> {
                if (ContentListRepo.instance == null) {
                    ContentListRepo.instance = new ContentListRepo();
                }
                return new PeopleFeedViewModel(new ContentListRepo());
            }
            case "sharePointFileListing" -> {
                return new PreviewViewModel(FeedInteractionLoader.getSharePointSearchInstance());
            }
            case "replyRepository" -> {
                return new ReplyViewModel(FeedRepository.getInstance(), new retrofit2.a_2());
            }
            case "saveAppTokenRepository" -> {
                if (SaveConnectedAppTokenRequest.instance == null) {
                    synchronized (SaveConnectedAppTokenRequest.class) {
                        if (SaveConnectedAppTokenRequest.instance == null) {
                            SaveConnectedAppTokenRequest.instance = new SaveConnectedAppTokenRequest();
                        }
                    }
                }
                return new MentionLiveDataViewModel(SaveConnectedAppTokenRequest.instance);
            }
            case "norneToRepository" -> {
                // MediaDataSource.alternateInstance is a separate object from the
                // MediaDataSource.instance that "replyRepositoryKotlin" uses, so the NorneTo model
                // and the Kotlin reply model hold different data sources.
                if (MediaDataSource.alternateInstance == null) {
                    synchronized (FavouritePeopleRepository.class) {
                        if (MediaDataSource.alternateInstance == null) {
                            MediaDataSource.alternateInstance = new MediaDataSource();
                        }
                    }
                }
                return new NorneToViewModel(MediaDataSource.alternateInstance, new MessagingComponentFactory());
            }
            case "endorsementlikeUnlikeViewModel" -> {
                if (EndorseRepo.instance == null) {
                    EndorseRepo.instance = new EndorseRepo();
                }
                return new PeopleListViewModel(new EndorseRepo());
            }
            case "launchPadRepository" -> {
                // Mode 0 answers this key with FeedPresenter over a ListDiffUtils view state. Here
                // LaunchpadViewModel gets the lazily created FavouritePeopleRepository.instance,
                // while "favouritePeopleRepository" takes its repository from
                // AppModule.getFavouritePeopleRepository().
                if (FavouritePeopleRepository.instance == null) {
                    synchronized (FavouritePeopleRepository.class) {
                        if (FavouritePeopleRepository.instance == null) {
                            FavouritePeopleRepository.instance = new FavouritePeopleRepository();
                        }
                    }
                }
                return new LaunchpadViewModel(FavouritePeopleRepository.instance);
            }
            case "profileAboutRepository" -> {
                if (ProfileAboutRepository.instance == null) {
                    ProfileAboutRepository.instance = new ProfileAboutRepository();
                }
                return new ProfileViewModel(new ProfileAboutRepository());
            }
            case "homeRepository" -> {
                ModelRequester modelRequester = AppModule.getModelRequester();
                return new app.carousel2.HomeViewModel(modelRequester, new MessagingComponentFactory());
            }
            case "shareContent" -> {
                return new FeedAttachmentViewModel(ShareContentHandler.getInstance());
            }
            case "peopleFilterRepository" -> {
                return new app.people4.PeopleFilterViewModel(new people.PeopleFilterRepository());
            }
            case "siteAboutRepository" -> {
                if (ModelRequester.primaryInstance == null) {
                    ModelRequester.primaryInstance = new ModelRequester();
                }
                return new SiteAboutViewModel(new ModelRequester(), new MessagingComponentFactory());
            }
            case "dropboxFileListing" -> {
                return new SectionSearchViewModel(DriveSearchProvider.getSecondaryInstance());
            }
            case "EXTERNALFILEPREVIEW" -> {
                return new ExternalFileViewModel();
            }
            case "feedRepository" -> {
                // Identical to the default arm at the end of this method, so in this table an
                // unknown key behaves exactly like "feedRepository".
                return new app.viewmodel7.FeedViewModel(FeedRepository.getInstance());
            }
            case "profileFollowRepository" -> {
                if (FollowUnfollowRepository.instance == null) {
                    FollowUnfollowRepository.instance = new FollowUnfollowRepository();
                }
                return new FollowViewModel(new FollowUnfollowRepository());
            }
            case "feedPollVote" -> {
                return new PollVoteViewModel(new app.loader.PollVoteViewModel());
            }
            case "siteContentFilterRepository" -> {
                // The argument 1 picks a GlobalSearchDataSource variant; "searchAutoComplete"
                // uses getInstance() instead.
                return new SiteContentFilterViewModel(new GlobalSearchDataSource(1));
            }
            case "replyRepositoryKotlin" -> {
                if (MediaDataSource.instance == null) {
                    synchronized (MediaDataSource.class) {
                        if (MediaDataSource.instance == null) {
                            MediaDataSource.instance = new MediaDataSource();
                        }
                    }
                }
                return new ReplyKotlinViewModel(MediaDataSource.instance, new MessagingComponentFactory());
            }
            case "ApproveRejectSiteRepository" -> {
                // A new SiteDashboardBase is built on every call, so approve and reject models
                // never share it. The key has no arm in mode 0 and falls to the feed model there.
                return new ApproveRejectViewModel(new SiteDashboardBase());
            }
            case "lanleTecRepository" -> {
                // ApiRepository.instance is created with double-checked locking on its own class
                // and is shared by every AlbumVideoViewModel this key produces, each with a new
                // MessagingComponentFactory.
                if (ApiRepository.instance == null) {
                    synchronized (ApiRepository.class) {
                        if (ApiRepository.instance == null) {
                            ApiRepository.instance = new ApiRepository();
                        }
                    }
                }
                return new AlbumVideoViewModel(ApiRepository.instance, new MessagingComponentFactory());
            }
            case "attachRepository" -> {
                return new app.viewmodel7.FileListingLoader(app.repository.SearchRepository.getInstance());
            }
            case "orgChart" -> {
                // orgchart.viewmodel.BaseRepository is a different class from the
                // app.content.flow.BaseRepository used across mode 0, and a new one is built for
                // each model.
                return new app.viewmodel2.RepositoryViewModel(new orgchart.viewmodel.BaseRepository());
            }
            case "peopleTabRepository" -> {
                app.repository.SearchRepository peopleRepository = AppModule.getPeopleRepository();
                return new PeopleSearchViewModel(peopleRepository);
            }
            case "mentionRepository" -> {
                return new MentionsViewModel();
            }
            case "boxFileListing" -> {
                return new BoxSearchViewModel(SearchFilesProvider.getPrimaryInstance());
            }
            case "twitterAccessTokenGetRepository" -> {
                TwitterAccessTokenRepository twitterAccessTokenRequest = SocialModule.getTwitterAccessTokenRequest();
                return new PlainViewModel(twitterAccessTokenRequest);
            }
            case "feedLinkView" -> {
                return new EmbedViewModel(ExternalLinkLoader.getInstance());
            }
            case "verifyDomainRepository" -> {
                // Builds app.verify.VerifyEmailViewModel, a different class from the
                // app.verifyemail.VerifyEmailViewModel that mode 1 returns for
                // "verifyEmailRepository".
                return new app.verify.VerifyEmailViewModel(new UploadRepository());
            }
            case "profileRepository" -> {
                if (ProfileRepository.instance == null) {
                    ProfileRepository.instance = new ProfileRepository();
                }
                return new ProfileDetailViewModel(new ProfileRepository(), new MessagingComponentFactory());
            }
            case "replyLikeFavorite" -> {
                return new ReplyLikeFavoriteViewModel(FeedInteractionLoader.getInteractionInstance());
            }
            case "replyWritePost" -> {
                return new ModerationViewModel(PostReplyLoader.getInstance());
            }
            case "linkedinAccessTokenGetRepository" -> {
                LinkedinTokenRequest linkedinTokenRequest = AppModule.getLinkedinTokenRequest();
                return new LiveDataViewModel(linkedinTokenRequest);
            }
            default -> {
                // Also reached by mode-0-only keys such as "global_search_top", "apps_view_model"
                // or "content_view_model" when the mode is not 0, so a factory built with the
                // wrong mode yields this feed model without any error.
                return new app.viewmodel7.FeedViewModel(FeedRepository.getInstance());
            }
        }
    }
}
