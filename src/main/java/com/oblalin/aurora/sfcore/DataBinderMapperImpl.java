/*
 * Resolves this module's data-binding layouts to generated binding objects, working in both
 * directions. A static table gives each of 243 layout resource ids a local number from 1 to 243.
 * getDataBinder looks up that number, reads the inflated root view's tag, and returns the binding
 * class that matches the tag: numbers 1–100 go through two inline switches, and 101–243 go to
 * three helper methods that each cover one range. getLayoutId goes the other way, from a tag
 * string to a layout id, using a map it builds once by reflection and keeps for later calls.
 * Layouts missing from the table yield null or 0.
 */
package com.oblalin.aurora.sfcore;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.r_2;

import com.simpplr.cb.arcfield.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.SurveyTabsBinding;
import app.databinding2.TopBarBinding;
import app.databinding2.QuestionDetailBinding;
import app.databinding2.ReportContentBinding;
import app.databinding2.AttachmentImageBinding;
import app.databinding2.UploadItemBinding;
import app.databinding2.RecognitionItemBinding;
import app.databinding2.ExpertiseItemBinding2;
import app.databinding2.ExpertiseSelectBinding;
import app.databinding2.RecognitionUsersBinding;
import app.databinding2.FrameBinding;
import app.databinding2.GarlanixSearchBinding;
import app.databinding2.PeopleListBinding;
import app.databinding2.NoResultsRecyclerBinding;
import app.databinding2.CommentInputBinding2;
import app.databinding2.ApprovalBannerBinding;
import app.databinding2.MentionInputBinding2;
import app.databinding2.ActivityListBinding;
import app.databinding2.RecognitionDashboardBinding;
import app.databinding2.NominateColleaguesBinding;
import app.databinding2.RecognitionActivityBinding;
import app.databinding2.AlbumViewBinding;
import app.databinding2.TabsBindingImpl;
import app.databinding2.AlbumDetailBinding;
import app.databinding2.FragmentHomeBindingImpl;
import app.databinding2.VideoProcessingBinding;
import app.databinding2.MainActivityBinding;
import app.databinding2.LoginStatusBindingImpl;
import app.databinding2.NoResultBinding;
import app.databinding2.HomeScreenBinding;
import app.databinding2.ToolbarHeaderBinding2;
import app.databinding2.GridItemBinding;
import app.databinding2.AgreeDialogBinding;
import app.databinding2.AppListBinding;
import app.databinding2.AttachmentsBinding;
import app.databinding2.AlbumDetailBindingImpl;
import app.databinding2.QuestionBinding;
import app.databinding2.AwardRecognitionBindingImpl;
import app.databinding2.AwarenessCheckOptionBinding;
import app.databinding2.AwarenessOptionBinding2;
import app.databinding2.CarouselBindingImpl;
import app.databinding2.ConfluenceItemBinding2;
import app.databinding2.CalendarEventItemBinding;
import app.databinding2.ContentCardBinding;
import app.databinding2.AwarenessCheckBinding;
import app.databinding2.PullRefreshBinding4;
import app.databinding2.ReportFeedbackBinding;
import app.databinding2.SearchResultsBinding;
import app.databinding2.SearchResultTitleBinding;
import app.databinding2.EmptyViewBinding;
import app.databinding2.SiteStatusBinding;
import app.databinding2.FileItemBindingImpl;
import app.databinding2.MediaGridBinding;
import app.databinding2.ActionSheetBinding;
import app.databinding2.SentimentResultBinding;
import app.databinding2.FileDetailsBinding;
import app.databinding2.PdfWebPageBinding;
import app.databinding2.FilesListBinding2;
import app.databinding2.RefreshableListBinding3;
import app.databinding2.AppItemBinding2;
import app.databinding2.SearchBinding2;
import app.databinding2.NotificationsBinding;
import app.databinding2.RefreshListBinding4;
import app.databinding2.FavoriteFilesBinding4;
import app.databinding2.PeopleFavoriteBindingImpl;
import app.databinding2.FavoriteFilesBinding;
import app.databinding2.GridSectionBinding;
import app.databinding2.ApprovalButtonsBinding;
import app.databinding2.FilesListBinding;
import app.databinding2.PostActionsBinding;
import app.databinding2.FilesRecyclerBinding;
import app.databinding2.SfFragmentContentBottomBarBinding;
import app.databinding2.NorneToBinding;
import app.databinding2.RejectedUserBinding;
import app.databinding2.RelatedContentBinding;
import app.databinding2.OptionsBinding;
import app.databinding2.AlbumListFragmentBinding;
import app.databinding2.TopBarBinding2;
import app.databinding2.TopicsHeaderBinding;
import app.databinding2.ContentValidationBinding;
import app.databinding2.MentionFeedBinding;
import app.databinding2.HomeFeedBinding;
import app.databinding2.ProgressBarBinding;
import app.databinding2.SfFragmentEventAuthorOrganizersBinding;
import app.databinding2.SfFragmentEventDetailBinding;
import app.databinding2.ContentDetailBinding;
import app.databinding2.LocationDetailBinding;
import app.databinding2.RsvpBinding;
import app.databinding2.EventDetailBinding2;
import app.databinding2.SfFragmentEventBinding;
import app.databinding2.SkeletonListBinding;
import app.databinding2.SearchTopFragmentBindingImpl;
import app.databinding2.PeopleSearchBindingImpl;
import app.databinding2.LaunchpadTabsBinding;
import app.databinding2.LabelItemBinding;
import app.databinding2.RefreshableListBinding;
import app.databinding2.NewsletterBinding;
import app.databinding2.SfFragmentPageDetailBinding;
import app.databinding2.ContentDetailBinding2;
import app.databinding2.AwardsRecognitionBinding;
import app.databinding2.SiteSearchBinding;
import app.databinding2.QuestionsFragmentBinding;
import app.databinding2.AwardListBinding;
import app.databinding2.NoResultsBinding;
import app.databinding2.AwardSearchBinding;
import app.databinding2.SiteAboutBinding2;
import app.databinding2.SiteListBinding2;
import app.databinding2.FavoriteFilesBinding2;
import app.databinding2.FavoriteFilesBinding3;
import app.databinding2.ShowAllItemBinding;
import app.databinding2.TeltaVanBinding;
import app.databinding2.TeltaVanBinding2;
import databinding.SfFragmentSiteMysitesBinding;
import databinding.SfFragmentSitePopularsitesBinding;
import databinding.SfFragmentSiteRecentlyPublishedBinding;
import databinding.SfFragmentSiteRequestBinding;
import databinding.SfFragmentSitesDashboardAboutSitesBinding;
import app.databinding2.FeedbackResponseBinding;
import databinding.SfFragmentToolbarNewsletterBinding;
import databinding.SfFragmentUserSelectionBinding;
import databinding.SfFragmentVideoSearchBinding;
import databinding.SfFragmentWriteQuestionBinding;
import app.databinding2.PullRefreshBinding3;
import app.databinding2.HelpFeedbackBinding;
import databinding.SfHomeNewFragmentBinding;
import databinding.SfItemProgressBarBinding;
import databinding.SfLatestTagLayoutBinding;
import databinding.SfLayoutAwarenessBottomSheetBinding;
import databinding.SfLayoutAwarenessSubmitLoadingBinding;
import databinding.SfLayoutAwarenessThankYouBinding;
import databinding.SfLayoutFullscreenImageBinding;
import databinding.SfLinksFragmentBinding;
import databinding.SfListItemAppsBinding;
import databinding.SfListItemAppsSearchBinding;
import databinding.SfListItemAwardsBinding;
import databinding.SfListItemContentBinding;
import databinding.SfListItemContentSw600dpBinding;
import databinding.SfListItemContentOnboardingBinding;
import databinding.SfListItemContentOnboardingSw600dpBinding;
import databinding.SfListItemContentTopSearchBinding;
import databinding.SfListItemContentTopSearchSw600dpBinding;
import databinding.SfListItemEventTopSearchBinding;
import databinding.SfListItemEventTopSearchSw600dpBinding;
import app.databinding2.FileListItemBindingImpl;
import databinding.SfListItemHomeBlankViewBinding;
import databinding.SfListItemHomeCarousalMobileStandardBinding;
import databinding.SfListItemHomeCarousalTabletShowcase25Binding;
import databinding.SfListItemHomeCarousalTabletShowcase50Binding;
import databinding.SfListItemHomeCarousalTabletShowcase502Binding;
import databinding.SfListItemHomeCarousalTabletStandardBinding;
import databinding.SfListItemHomeCelebrationAndHireBinding;
import databinding.SfListItemHomeContentBinding;
import databinding.SfListItemHomeContentTabBinding;
import databinding.SfListItemHomeLinkWithImagesBinding;
import app.databinding2.ContentItemBinding5;
import app.databinding2.ItemSelectionBinding;
import app.databinding2.SiteItemBinding3;
import app.databinding2.SearchFilterItemBinding;
import app.databinding2.RecentSearchItemBinding2;
import app.databinding2.PeopleItemBinding3;
import app.databinding2.ManagerProfileItemBinding;
import app.databinding2.QuestionFilterItemBindingImpl;
import app.databinding2.SiteCardBinding;
import app.databinding2.QuestionItemBinding3;
import app.databinding2.QuestionItemBinding5;
import app.databinding2.QuestionItemBinding7;
import app.databinding2.QuestionFilterItemBinding;
import app.databinding2.EventCardBinding4;
import app.databinding2.ActivityItemBinding3;
import app.databinding2.RecentSearchBinding2;
import app.databinding2.ValueTextBinding;
import app.databinding2.RecentSearchItemBinding4;
import app.databinding2.SimpleItemBinding;
import app.databinding2.FeedbackItemBinding;
import app.databinding2.ColoredActionBinding;
import app.databinding2.PeopleListItemBinding2;
import app.databinding2.SiteItemCardBinding;
import app.databinding2.SiteAboutBinding4;
import app.databinding2.SiteCardBinding2;
import app.databinding2.ContentCardBinding5;
import app.databinding2.MediaItemBinding3;
import app.databinding2.RecentSearchItemBinding5;
import app.databinding2.ContentEntityBinding;
import databinding.SfListViewItemRowBinding;
import app.databinding2.MentionItemBinding2;
import app.databinding2.MentionListBinding;
import app.databinding2.FooterSettingsBinding;
import app.databinding2.SingleTextBinding3;
import app.databinding2.ProfileDrawerBinding;
import app.databinding2.TextVisibilityBinding;
import app.databinding2.OrganizersListBinding;
import app.databinding2.CategoryItemBinding;
import app.databinding2.CommentsBindingImpl;
import app.databinding2.PeopleProfileBinding;
import app.databinding2.AwardItemBinding4;
import app.databinding2.RecognitionPeopleBinding;
import app.databinding2.PeopleCardBinding;
import app.databinding2.PeopleFiltersBinding;
import app.databinding2.PendingSiteItemBinding;
import app.databinding2.ToolbarListBinding;
import app.databinding2.UserActionsBinding;
import app.databinding2.FileItemBinding;
import app.databinding2.QuestionAvailabilityBinding;
import app.databinding2.DeleteAnswerBottomSheetBinding;
import app.databinding2.QuestionAnswerBinding;
import app.databinding2.QuestionDetailBindingImpl;
import app.databinding2.SfQuestionDetailQuestParentLayoutBinding;
import app.databinding2.QuestionDetailDuplicateBinding;
import app.databinding2.SearchCancelBindingImpl;
import app.databinding2.SortListBinding;
import app.databinding2.SingleTextBinding2;
import app.databinding2.PeopleItemBinding2;
import app.databinding2.PeopleItemBinding5;
import app.databinding2.AwardCardBindingImpl;
import app.databinding2.QuestionDetailFragmentBinding;
import app.databinding2.PeopleItemBinding7;
import app.databinding2.SiteItemBinding2;
import app.databinding2.HeaderBinding;
import app.databinding2.EventCardBinding2;
import app.databinding2.ContentFilterBinding2;
import app.databinding2.FileItemBinding3;
import app.databinding2.SiteListBindingImpl;
import app.databinding2.AlbumDetailSkeletonBinding;
import app.databinding2.ShimmerLayoutBinding;
import app.databinding2.ShimmerLayoutBinding2;
import app.databinding2.ShimmerEventBinding;
import app.databinding2.ShimmerPlaceholderBinding2;
import app.databinding2.QuestionItemBinding;
import app.databinding2.QuestionsShimmerBinding;
import app.databinding2.ShimmerBinding4;
import app.databinding2.ShimmerPlaceholderBinding3;
import app.databinding2.RelativeLayoutBinding;
import app.databinding2.ShimmerBinding6;
import app.databinding2.PageDetailSkeletonBinding;
import app.databinding2.SkeletonPeopleFavoriteBindingImpl;
import app.databinding2.MainLayoutSkeletonBinding;
import app.databinding2.SkeletonBinding;
import app.databinding2.ShimmerImagesBinding;
import app.databinding2.ImageGridBinding;
import app.databinding2.TopTitleGridBinding;
import app.databinding2.ShimmerLayoutBinding3;
import app.databinding2.ShimmerLayoutBinding4;
import app.databinding2.PeopleShimmerBinding;
import app.databinding2.SuccessDialogBinding;
import app.databinding2.MediaItemBinding;
import app.databinding2.FilePreviewBindingImpl;
import app.databinding2.FeedPostBinding;
import app.databinding2.SkeletonExpertiseBindingImpl;

/**
 * Subclass of the androidx DataBinderMapper that the data binding runtime calls with a layout
 * resource id and an inflated view. All of its lookups run through the layoutIds table below, so a
 * layout counts as this mapper's only if it has an entry there.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an R.layout resource id to a local number from 1 to 243. The capacity of 243 equals the
   * number of puts in the static block, so the array does not have to grow while it is filled.
   * Only the static initializer writes to it, so the lookups in getDataBinder and getLayoutId read
   * a table that no longer changes.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(243);

  static {
    // Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
    // hold. That lets getDataBinder and getLayoutId treat 0 as "not one of these layouts". A
    // layout given the number 0 could never be told apart from an unknown one.
    layoutIds.put(R.layout.activity_content_tab, 1);
    layoutIds.put(R.layout.activity_create_question, 2);
    layoutIds.put(R.layout.activity_question_detail, 3);
    layoutIds.put(R.layout.activity_report, 4);
    layoutIds.put(R.layout.album_image_attachment_item, 5);
    layoutIds.put(R.layout.album_image_attachment_viewpager_item, 6);
    layoutIds.put(R.layout.dashboard_activity_layout, 7);
    layoutIds.put(R.layout.expertise_list_item, 8);
    layoutIds.put(R.layout.fragment_add_experties, 9);
    layoutIds.put(R.layout.fragment_company_value, 10);
    layoutIds.put(R.layout.fragment_content_tab, 11);
    layoutIds.put(R.layout.fragment_garlanix_search, 12);
    layoutIds.put(R.layout.global_search_people_fragment, 13);
    layoutIds.put(R.layout.global_search_question_fragment, 14);
    layoutIds.put(R.layout.peer_award_write_comment, 15);
    layoutIds.put(R.layout.ques_dublicate_strip_layout, 16);
    layoutIds.put(R.layout.question_detail_answer_actions, 17);
    layoutIds.put(R.layout.recognition_hub_activity, 18);
    layoutIds.put(R.layout.recognition_hub_dashboard, 19);
    layoutIds.put(R.layout.recognition_hub_dashboard_nomination, 20);
    layoutIds.put(R.layout.recognition_hub_peer_award_detail, 21);
    layoutIds.put(R.layout.sf_activity_album_attachment, 22);
    layoutIds.put(R.layout.sf_activity_favourites, 23);
    layoutIds.put(R.layout.sf_activity_fullscreen_view, 24);
    layoutIds.put(R.layout.sf_activity_home_show_all, 25);
    layoutIds.put(R.layout.sf_activity_kaltura_video, 26);
    layoutIds.put(R.layout.sf_activity_left_people_drawer, 27);
    layoutIds.put(R.layout.sf_activity_login, 28);
    layoutIds.put(R.layout.sf_activity_maintenance_mode, 29);
    layoutIds.put(R.layout.sf_activity_site_dashboard, 30);
    layoutIds.put(R.layout.sf_activity_social_campaign_listing, 31);
    layoutIds.put(R.layout.sf_album_adapter_videos_photos, 32);
    layoutIds.put(R.layout.sf_alert_terms, 33);
    layoutIds.put(R.layout.sf_apps_fragment, 34);
    layoutIds.put(R.layout.sf_attachment_bottom_layout, 35);
    layoutIds.put(R.layout.sf_attachments_preview_layout, 36);
    layoutIds.put(R.layout.sf_autocomplete_question_list, 37);
    layoutIds.put(R.layout.sf_award_layout, 38);
    layoutIds.put(R.layout.sf_awareness_check_answer_layout, 39);
    layoutIds.put(R.layout.sf_awareness_check_single_answer_layout, 40);
    layoutIds.put(R.layout.sf_carousal_recycler_view, 41);
    layoutIds.put(R.layout.sf_confluence_file_adapter_row, 42);
    layoutIds.put(R.layout.sf_content_adapter_layout_newdesign, 43);
    layoutIds.put(R.layout.sf_content_detail_comprehension_check_layout, 44);
    layoutIds.put(R.layout.sf_content_list_fragment, 45);
    layoutIds.put(R.layout.sf_content_moderation_report_bottomsheet, 46);
    layoutIds.put(R.layout.sf_contentonboarding_fragment, 47);
    layoutIds.put(R.layout.sf_did_you_mean_top_tab_layout, 48);
    // Worked path: getDataBinder(component, view, R.layout.sf_empty_view) looks up 49, computes
    // block (49 - 1) / 50 = 0, and reaches case 49 in the first inline switch. That case returns
    // an EmptyViewBinding if the root's tag is "layout/sf_empty_view_0".
    layoutIds.put(R.layout.sf_empty_view, 49);
    // 50 is the last number of block 0, since (50 - 1) / 50 = 0. Inserting a layout anywhere
    // before this line shifts every later number by one. That moves entries across block edges, so
    // the switch cases and helper ranges must be renumbered to match.
    layoutIds.put(R.layout.sf_error_layout, 50);
    // 51 opens block 1, since (51 - 1) / 50 = 1. Numbers 51 to 100 are handled by the second
    // inline switch in getDataBinder.
    layoutIds.put(R.layout.sf_favourites_files_adapter_row, 51);
    layoutIds.put(R.layout.sf_feed_images_videolayout, 52);
    layoutIds.put(R.layout.sf_feed_post_option, 53);
    layoutIds.put(R.layout.sf_feedback_result_view, 54);
    layoutIds.put(R.layout.sf_file_detail_edit_detail, 55);
    layoutIds.put(R.layout.sf_file_detail_external, 56);
    layoutIds.put(R.layout.sf_files_feed_layout, 57);
    layoutIds.put(R.layout.sf_fragment_apps, 58);
    layoutIds.put(R.layout.sf_fragment_apps_adapter, 59);
    layoutIds.put(R.layout.sf_fragment_auto_complete_search, 60);
    layoutIds.put(R.layout.sf_fragment_common_listing, 61);
    layoutIds.put(R.layout.sf_fragment_common_listing_content, 62);
    layoutIds.put(R.layout.sf_fragment_common_listing_files, 63);
    layoutIds.put(R.layout.sf_fragment_common_listing_people, 64);
    layoutIds.put(R.layout.sf_fragment_common_listing_video, 65);
    layoutIds.put(R.layout.sf_fragment_content_album_list, 66);
    layoutIds.put(R.layout.sf_fragment_content_approve_reject, 67);
    layoutIds.put(R.layout.sf_fragment_content_attached_files_list, 68);
    layoutIds.put(R.layout.sf_fragment_content_bottombar, 69);
    layoutIds.put(R.layout.sf_fragment_content_files, 70);
    layoutIds.put(R.layout.sf_fragment_content_norneto_bottombar, 71);
    layoutIds.put(R.layout.sf_fragment_content_norneto_topbar, 72);
    layoutIds.put(R.layout.sf_fragment_content_rejected_topbar, 73);
    layoutIds.put(R.layout.sf_fragment_content_releated_content, 74);
    layoutIds.put(R.layout.sf_fragment_content_sentiment_feedback, 75);
    layoutIds.put(R.layout.sf_fragment_content_titlebar, 76);
    layoutIds.put(R.layout.sf_fragment_content_toolbar, 77);
    layoutIds.put(R.layout.sf_fragment_content_topics, 78);
    layoutIds.put(R.layout.sf_fragment_content_validation, 79);
    layoutIds.put(R.layout.sf_fragment_create_recognition, 80);
    layoutIds.put(R.layout.sf_fragment_dashboard_latest, 81);
    layoutIds.put(R.layout.sf_fragment_enterprise_search, 82);
    layoutIds.put(R.layout.sf_fragment_event_author_organizers, 83);
    layoutIds.put(R.layout.sf_fragment_event_detail, 84);
    layoutIds.put(R.layout.sf_fragment_event_detail_view, 85);
    layoutIds.put(R.layout.sf_fragment_event_location, 86);
    layoutIds.put(R.layout.sf_fragment_event_rsvp, 87);
    layoutIds.put(R.layout.sf_fragment_event_time_location, 88);
    layoutIds.put(R.layout.sf_fragment_event_titlebar, 89);
    layoutIds.put(R.layout.sf_fragment_favorite_content, 90);
    layoutIds.put(R.layout.sf_fragment_global_search_top, 91);
    layoutIds.put(R.layout.sf_fragment_hire_and_celebration, 92);
    layoutIds.put(R.layout.sf_fragment_launchpad_parent, 93);
    layoutIds.put(R.layout.sf_fragment_links, 94);
    layoutIds.put(R.layout.sf_fragment_links_adapter, 95);
    layoutIds.put(R.layout.sf_fragment_newsletter, 96);
    layoutIds.put(R.layout.sf_fragment_page_detail, 97);
    layoutIds.put(R.layout.sf_fragment_page_detail_view, 98);
    layoutIds.put(R.layout.sf_fragment_profile_award, 99);
    layoutIds.put(R.layout.sf_fragment_ques_select_site, 100);
    // 101 opens block 2, since (101 - 1) / 50 = 2. Numbers 101 to 150 are resolved by
    // inflateSearchAndHomeLayouts rather than inline.
    layoutIds.put(R.layout.sf_fragment_question_list, 101);
    layoutIds.put(R.layout.sf_fragment_recognition_post, 102);
    layoutIds.put(R.layout.sf_fragment_search, 103);
    layoutIds.put(R.layout.sf_fragment_select_award, 104);
    layoutIds.put(R.layout.sf_fragment_site_about_info, 105);
    layoutIds.put(R.layout.sf_fragment_site_categories, 106);
    layoutIds.put(R.layout.sf_fragment_site_dashboard_content, 107);
    layoutIds.put(R.layout.sf_fragment_site_dashboard_file, 108);
    layoutIds.put(R.layout.sf_fragment_site_featured, 109);
    layoutIds.put(R.layout.sf_fragment_site_grid_list, 110);
    layoutIds.put(R.layout.sf_fragment_site_listing, 111);
    layoutIds.put(R.layout.sf_fragment_site_mysites, 112);
    layoutIds.put(R.layout.sf_fragment_site_popularsites, 113);
    layoutIds.put(R.layout.sf_fragment_site_recently_published, 114);
    layoutIds.put(R.layout.sf_fragment_site_request, 115);
    layoutIds.put(R.layout.sf_fragment_sites_dashboard_about_sites, 116);
    layoutIds.put(R.layout.sf_fragment_thanks_feedback, 117);
    layoutIds.put(R.layout.sf_fragment_toolbar_newsletter, 118);
    layoutIds.put(R.layout.sf_fragment_user_selection, 119);
    layoutIds.put(R.layout.sf_fragment_video_search, 120);
    layoutIds.put(R.layout.sf_fragment_write_question, 121);
    layoutIds.put(R.layout.sf_global_search_files_common_fragment, 122);
    layoutIds.put(R.layout.sf_help_feedback_activity, 123);
    layoutIds.put(R.layout.sf_home_new_fragment, 124);
    layoutIds.put(R.layout.sf_item_progress_bar, 125);
    layoutIds.put(R.layout.sf_latest_tag_layout, 126);
    layoutIds.put(R.layout.sf_layout_awareness_bottom_sheet, 127);
    layoutIds.put(R.layout.sf_layout_awareness_submit_loading, 128);
    layoutIds.put(R.layout.sf_layout_awareness_thank_you, 129);
    layoutIds.put(R.layout.sf_layout_fullscreen_image, 130);
    layoutIds.put(R.layout.sf_links_fragment, 131);
    layoutIds.put(R.layout.sf_list_item_apps, 132);
    layoutIds.put(R.layout.sf_list_item_apps_search, 133);
    layoutIds.put(R.layout.sf_list_item_awards, 134);
    layoutIds.put(R.layout.sf_list_item_content, 135);
    layoutIds.put(R.layout.sf_list_item_content_onboarding, 136);
    layoutIds.put(R.layout.sf_list_item_content_top_search, 137);
    layoutIds.put(R.layout.sf_list_item_event_top_search, 138);
    layoutIds.put(R.layout.sf_list_item_feed_recognition, 139);
    layoutIds.put(R.layout.sf_list_item_global_search_file, 140);
    layoutIds.put(R.layout.sf_list_item_home_blank_view, 141);
    layoutIds.put(R.layout.sf_list_item_home_carousal_mobile_standard, 142);
    layoutIds.put(R.layout.sf_list_item_home_carousal_tablet_showcase_25, 143);
    layoutIds.put(R.layout.sf_list_item_home_carousal_tablet_showcase_50, 144);
    layoutIds.put(R.layout.sf_list_item_home_carousal_tablet_showcase_50_2, 145);
    layoutIds.put(R.layout.sf_list_item_home_carousal_tablet_standard, 146);
    layoutIds.put(R.layout.sf_list_item_home_celebration_and_hire, 147);
    layoutIds.put(R.layout.sf_list_item_home_content, 148);
    layoutIds.put(R.layout.sf_list_item_home_content_tab, 149);
    // 150 is the last number of block 2, since 149 / 50 = 2. It is also the last case in
    // inflateSearchAndHomeLayouts.
    layoutIds.put(R.layout.sf_list_item_home_link_with_images, 150);
    // 151 opens block 3, since 150 / 50 = 3. Numbers 151 to 200 are resolved by
    // inflateListAndProfileLayouts.
    layoutIds.put(R.layout.sf_list_item_home_links_without_image, 151);
    layoutIds.put(R.layout.sf_list_item_home_people_content, 152);
    layoutIds.put(R.layout.sf_list_item_home_tile_site_grid, 153);
    layoutIds.put(R.layout.sf_list_item_links, 154);
    layoutIds.put(R.layout.sf_list_item_links_auto_complete, 155);
    layoutIds.put(R.layout.sf_list_item_people_global_search, 156);
    layoutIds.put(R.layout.sf_list_item_people_top_search, 157);
    layoutIds.put(R.layout.sf_list_item_ques_filter, 158);
    layoutIds.put(R.layout.sf_list_item_ques_global_serach, 159);
    layoutIds.put(R.layout.sf_list_item_ques_site_search, 160);
    layoutIds.put(R.layout.sf_list_item_question_list, 161);
    layoutIds.put(R.layout.sf_list_item_question_list_content, 162);
    layoutIds.put(R.layout.sf_list_item_question_sort, 163);
    layoutIds.put(R.layout.sf_list_item_recently_published, 164);
    layoutIds.put(R.layout.sf_list_item_rh_activity_item, 165);
    layoutIds.put(R.layout.sf_list_item_search_type_event, 166);
    layoutIds.put(R.layout.sf_list_item_search_type_header, 167);
    layoutIds.put(R.layout.sf_list_item_search_type_people, 168);
    layoutIds.put(R.layout.sf_list_item_search_type_popular, 169);
    layoutIds.put(R.layout.sf_list_item_sentiment, 170);
    layoutIds.put(R.layout.sf_list_item_show_all, 171);
    layoutIds.put(R.layout.sf_list_item_show_all_people, 172);
    layoutIds.put(R.layout.sf_list_item_show_all_site_grid, 173);
    layoutIds.put(R.layout.sf_list_item_site_about, 174);
    layoutIds.put(R.layout.sf_list_item_site_top_search, 175);
    layoutIds.put(R.layout.sf_list_item_tile_link_with_image_horizontal, 176);
    layoutIds.put(R.layout.sf_list_item_tile_media, 177);
    layoutIds.put(R.layout.sf_list_item_type_auto_serch_other_layout, 178);
    layoutIds.put(R.layout.sf_list_item_upcoming_events, 179);
    layoutIds.put(R.layout.sf_list_view_item_row, 180);
    layoutIds.put(R.layout.sf_mention_adapter_row, 181);
    layoutIds.put(R.layout.sf_mention_list_layout, 182);
    layoutIds.put(R.layout.sf_navigation_drawer_footer, 183);
    layoutIds.put(R.layout.sf_navigation_drawer_footer_app_version, 184);
    layoutIds.put(R.layout.sf_navigation_drawer_profile, 185);
    layoutIds.put(R.layout.sf_no_question_layout, 186);
    layoutIds.put(R.layout.sf_organizers_list_fragment, 187);
    layoutIds.put(R.layout.sf_page_category_item, 188);
    layoutIds.put(R.layout.sf_peer_award_comments, 189);
    layoutIds.put(R.layout.sf_people_adapter, 190);
    layoutIds.put(R.layout.sf_people_award_list_item, 191);
    layoutIds.put(R.layout.sf_people_bottom_layout, 192);
    layoutIds.put(R.layout.sf_people_list_item_bottom_sheet, 193);
    layoutIds.put(R.layout.sf_people_tab_filter_drawer_layout, 194);
    layoutIds.put(R.layout.sf_private_site_requested_admin, 195);
    layoutIds.put(R.layout.sf_profile_publish_content, 196);
    layoutIds.put(R.layout.sf_profile_three_dot_options_layout, 197);
    layoutIds.put(R.layout.sf_qna_attachment_file, 198);
    layoutIds.put(R.layout.sf_qna_land_toast, 199);
    layoutIds.put(R.layout.sf_question_delete_bottomsheet_layout, 200);
    // 201 opens block 4, since 200 / 50 = 4. Numbers 201 to 243 are resolved by
    // inflateSkeletonAndSiteLayouts.
    layoutIds.put(R.layout.sf_question_detail_ans_layout, 201);
    layoutIds.put(R.layout.sf_question_detail_page_text_row_layout, 202);
    layoutIds.put(R.layout.sf_question_detail_quest_parent_layout, 203);
    layoutIds.put(R.layout.sf_question_detail_question_root_layout, 204);
    layoutIds.put(R.layout.sf_question_see_more_option_layout, 205);
    layoutIds.put(R.layout.sf_question_sort_bottom_layout, 206);
    layoutIds.put(R.layout.sf_recent_popular_separator, 207);
    layoutIds.put(R.layout.sf_recognition_hub_nomination_adapter, 208);
    layoutIds.put(R.layout.sf_recognition_hub_nomination_voters_adapter, 209);
    layoutIds.put(R.layout.sf_recognition_hub_nominations, 210);
    layoutIds.put(R.layout.sf_recognition_hub_nominations_voters, 211);
    layoutIds.put(R.layout.sf_recognize_user_list_item, 212);
    layoutIds.put(R.layout.sf_site_category_item, 213);
    layoutIds.put(R.layout.sf_site_content_event_header, 214);
    layoutIds.put(R.layout.sf_site_content_items_list, 215);
    layoutIds.put(R.layout.sf_site_content_tab_filter_layout, 216);
    layoutIds.put(R.layout.sf_site_file_row, 217);
    layoutIds.put(R.layout.sf_site_list_fragment, 218);
    layoutIds.put(R.layout.sf_skeleton_album_detail, 219);
    layoutIds.put(R.layout.sf_skeleton_apps, 220);
    layoutIds.put(R.layout.sf_skeleton_content, 221);
    layoutIds.put(R.layout.sf_skeleton_event_detail, 222);
    layoutIds.put(R.layout.sf_skeleton_favorite_files, 223);
    layoutIds.put(R.layout.sf_skeleton_for_question_detail, 224);
    layoutIds.put(R.layout.sf_skeleton_for_question_list, 225);
    layoutIds.put(R.layout.sf_skeleton_home, 226);
    layoutIds.put(R.layout.sf_skeleton_launchpad, 227);
    layoutIds.put(R.layout.sf_skeleton_layout_must_read_section, 228);
    layoutIds.put(R.layout.sf_skeleton_notification, 229);
    layoutIds.put(R.layout.sf_skeleton_page_detail, 230);
    layoutIds.put(R.layout.sf_skeleton_people_favorite, 231);
    layoutIds.put(R.layout.sf_skeleton_people_filters, 232);
    layoutIds.put(R.layout.sf_skeleton_question_content_item, 233);
    layoutIds.put(R.layout.sf_skeleton_site, 234);
    layoutIds.put(R.layout.sf_skeleton_site_grids, 235);
    layoutIds.put(R.layout.sf_skeleton_site_list, 236);
    layoutIds.put(R.layout.sf_skeleton_site_request, 237);
    layoutIds.put(R.layout.sf_skeleton_site_search, 238);
    layoutIds.put(R.layout.sf_social_campaign_shared_dialog, 239);
    layoutIds.put(R.layout.sf_video_favorite_row, 240);
    layoutIds.put(R.layout.sf_video_search_detail_row, 241);
    layoutIds.put(R.layout.sf_write_question_layout, 242);
    // 243 is the highest number, and 242 / 50 = 4 keeps it in block 4. The layout names in this
    // block run in alphabetical order, and their numbers climb by one from 1 with none skipped or
    // repeated. Any new entry must keep the value unique and inside a range some switch covers.
    layoutIds.put(R.layout.skeleton_expertise_company_value, 243);
  }

  /**
   * Resolves local numbers 151 to 200, the range getDataBinder sends here when block is 3. A
   * number outside that range falls to the default and yields null. A number in range with a tag
   * that does not match throws. Because the method is public and static, it can be called
   * directly. A null tag then fails the equals check and ends in the IllegalArgumentException
   * rather than in the RuntimeException getDataBinder raises.
   */
  public static ViewDataBinding inflateListAndProfileLayouts(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The switch is on the local number from layoutIds, not on the R.layout id. The R ids are not
    // constants this code controls, while the local numbers are fixed by the static block.
    switch(localizedLayoutId) {
      // First case of block 3: the number 151 gives (151 - 1) / 50 = 3. The layout is
      // sf_list_item_home_links_without_image, as listed in the static block.
      case 151:
        // The tag must match the "layout/<name>_0" string exactly. String.equals returns false for
        // a null tag or a tag that is not a String, so either one falls through to the throw.
        if ("layout/sf_list_item_home_links_without_image_0".equals(tag)) {
          return new ContentItemBinding5(component, view);
        }
        // Reached when the layout number is known but the view's tag names a different layout or
        // variant. Failing here stops a binding class from being built over a view tree it was not
        // made for.
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_home_links_without_image is invalid. Received: ", tag));
      case 152:
        if ("layout/sf_list_item_home_people_content_0".equals(tag)) {
          return new ItemSelectionBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_home_people_content is invalid. Received: ", tag));
      case 153:
        if ("layout/sf_list_item_home_tile_site_grid_0".equals(tag)) {
          return new SiteItemBinding3(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_home_tile_site_grid is invalid. Received: ", tag));
      case 154:
        if ("layout/sf_list_item_links_0".equals(tag)) {
          return new SearchFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_links is invalid. Received: ", tag));
      case 155:
        if ("layout/sf_list_item_links_auto_complete_0".equals(tag)) {
          return new RecentSearchItemBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_links_auto_complete is invalid. Received: ", tag));
      case 156:
        if ("layout/sf_list_item_people_global_search_0".equals(tag)) {
          return new PeopleItemBinding3(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_people_global_search is invalid. Received: ", tag));
      case 157:
        if ("layout/sf_list_item_people_top_search_0".equals(tag)) {
          return new ManagerProfileItemBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_people_top_search is invalid. Received: ", tag));
      // sf_list_item_ques_filter (158) and sf_list_item_question_sort (163) get two different
      // classes, QuestionFilterItemBindingImpl and QuestionFilterItemBinding. Each case fixes
      // which one is built, regardless of how alike their names are.
      case 158:
        if ("layout/sf_list_item_ques_filter_0".equals(tag)) {
          return new QuestionFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_ques_filter is invalid. Received: ", tag));
      case 159:
        if ("layout/sf_list_item_ques_global_serach_0".equals(tag)) {
          return new SiteCardBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_ques_global_serach is invalid. Received: ", tag));
      case 160:
        if ("layout/sf_list_item_ques_site_search_0".equals(tag)) {
          return new QuestionItemBinding3(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_ques_site_search is invalid. Received: ", tag));
      case 161:
        if ("layout/sf_list_item_question_list_0".equals(tag)) {
          return new QuestionItemBinding5(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_question_list is invalid. Received: ", tag));
      case 162:
        if ("layout/sf_list_item_question_list_content_0".equals(tag)) {
          return new QuestionItemBinding7(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_question_list_content is invalid. Received: ", tag));
      // Case 163 is the question sort row; its binding is the non-Impl QuestionFilterItemBinding,
      // while 158 returns the Impl class.
      case 163:
        if ("layout/sf_list_item_question_sort_0".equals(tag)) {
          return new QuestionFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_question_sort is invalid. Received: ", tag));
      case 164:
        if ("layout/sf_list_item_recently_published_0".equals(tag)) {
          return new EventCardBinding4(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_recently_published is invalid. Received: ", tag));
      case 165:
        if ("layout/sf_list_item_rh_activity_item_0".equals(tag)) {
          return new ActivityItemBinding3(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_rh_activity_item is invalid. Received: ", tag));
      case 166:
        if ("layout/sf_list_item_search_type_event_0".equals(tag)) {
          return new RecentSearchBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_search_type_event is invalid. Received: ", tag));
      case 167:
        if ("layout/sf_list_item_search_type_header_0".equals(tag)) {
          return new ValueTextBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_search_type_header is invalid. Received: ", tag));
      case 168:
        if ("layout/sf_list_item_search_type_people_0".equals(tag)) {
          return new RecentSearchItemBinding4(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_search_type_people is invalid. Received: ", tag));
      case 169:
        if ("layout/sf_list_item_search_type_popular_0".equals(tag)) {
          return new SimpleItemBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_search_type_popular is invalid. Received: ", tag));
      case 170:
        if ("layout/sf_list_item_sentiment_0".equals(tag)) {
          return new FeedbackItemBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_sentiment is invalid. Received: ", tag));
      case 171:
        if ("layout/sf_list_item_show_all_0".equals(tag)) {
          return new ColoredActionBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_show_all is invalid. Received: ", tag));
      case 172:
        if ("layout/sf_list_item_show_all_people_0".equals(tag)) {
          return new PeopleListItemBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_show_all_people is invalid. Received: ", tag));
      case 173:
        if ("layout/sf_list_item_show_all_site_grid_0".equals(tag)) {
          return new SiteItemCardBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_show_all_site_grid is invalid. Received: ", tag));
      case 174:
        if ("layout/sf_list_item_site_about_0".equals(tag)) {
          return new SiteAboutBinding4(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_site_about is invalid. Received: ", tag));
      case 175:
        if ("layout/sf_list_item_site_top_search_0".equals(tag)) {
          return new SiteCardBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_site_top_search is invalid. Received: ", tag));
      case 176:
        if ("layout/sf_list_item_tile_link_with_image_horizontal_0".equals(tag)) {
          return new ContentCardBinding5(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_tile_link_with_image_horizontal is invalid. Received: ", tag));
      case 177:
        if ("layout/sf_list_item_tile_media_0".equals(tag)) {
          return new MediaItemBinding3(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_tile_media is invalid. Received: ", tag));
      case 178:
        if ("layout/sf_list_item_type_auto_serch_other_layout_0".equals(tag)) {
          return new RecentSearchItemBinding5(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_type_auto_serch_other_layout is invalid. Received: ", tag));
      case 179:
        if ("layout/sf_list_item_upcoming_events_0".equals(tag)) {
          return new ContentEntityBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_upcoming_events is invalid. Received: ", tag));
      // Number 180 is sf_list_view_item_row. This case returns the class named by its full package
      // path, app.databinding2.ProfileImageItemBinding.
      case 180:
        if ("layout/sf_list_view_item_row_0".equals(tag)) {
          return new app.databinding2.ProfileImageItemBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_view_item_row is invalid. Received: ", tag));
      case 181:
        if ("layout/sf_mention_adapter_row_0".equals(tag)) {
          return new MentionItemBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_mention_adapter_row is invalid. Received: ", tag));
      case 182:
        if ("layout/sf_mention_list_layout_0".equals(tag)) {
          return new MentionListBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_mention_list_layout is invalid. Received: ", tag));
      case 183:
        if ("layout/sf_navigation_drawer_footer_0".equals(tag)) {
          return new FooterSettingsBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_navigation_drawer_footer is invalid. Received: ", tag));
      case 184:
        if ("layout/sf_navigation_drawer_footer_app_version_0".equals(tag)) {
          return new SingleTextBinding3(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_navigation_drawer_footer_app_version is invalid. Received: ", tag));
      // Case 185, the navigation drawer profile layout. Like every case in this helper, it accepts
      // a single tag and has no sw600dp alternative.
      case 185:
        if ("layout/sf_navigation_drawer_profile_0".equals(tag)) {
          return new ProfileDrawerBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_navigation_drawer_profile is invalid. Received: ", tag));
      case 186:
        if ("layout/sf_no_question_layout_0".equals(tag)) {
          return new TextVisibilityBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_no_question_layout is invalid. Received: ", tag));
      case 187:
        if ("layout/sf_organizers_list_fragment_0".equals(tag)) {
          return new OrganizersListBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_organizers_list_fragment is invalid. Received: ", tag));
      case 188:
        if ("layout/sf_page_category_item_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_page_category_item is invalid. Received: ", tag));
      case 189:
        if ("layout/sf_peer_award_comments_0".equals(tag)) {
          return new CommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_peer_award_comments is invalid. Received: ", tag));
      case 190:
        if ("layout/sf_people_adapter_0".equals(tag)) {
          return new PeopleProfileBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_people_adapter is invalid. Received: ", tag));
      case 191:
        if ("layout/sf_people_award_list_item_0".equals(tag)) {
          return new AwardItemBinding4(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_people_award_list_item is invalid. Received: ", tag));
      case 192:
        if ("layout/sf_people_bottom_layout_0".equals(tag)) {
          return new RecognitionPeopleBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_people_bottom_layout is invalid. Received: ", tag));
      case 193:
        if ("layout/sf_people_list_item_bottom_sheet_0".equals(tag)) {
          return new PeopleCardBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_people_list_item_bottom_sheet is invalid. Received: ", tag));
      case 194:
        if ("layout/sf_people_tab_filter_drawer_layout_0".equals(tag)) {
          return new PeopleFiltersBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_people_tab_filter_drawer_layout is invalid. Received: ", tag));
      case 195:
        if ("layout/sf_private_site_requested_admin_0".equals(tag)) {
          return new PendingSiteItemBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_private_site_requested_admin is invalid. Received: ", tag));
      case 196:
        if ("layout/sf_profile_publish_content_0".equals(tag)) {
          return new ToolbarListBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_profile_publish_content is invalid. Received: ", tag));
      case 197:
        if ("layout/sf_profile_three_dot_options_layout_0".equals(tag)) {
          return new UserActionsBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_profile_three_dot_options_layout is invalid. Received: ", tag));
      case 198:
        if ("layout/sf_qna_attachment_file_0".equals(tag)) {
          return new FileItemBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_qna_attachment_file is invalid. Received: ", tag));
      case 199:
        if ("layout/sf_qna_land_toast_0".equals(tag)) {
          return new QuestionAvailabilityBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_qna_land_toast is invalid. Received: ", tag));
      // 200 is the last number of block 3, since 199 / 50 = 3. Number 201 would compute block 4
      // and never reach this switch.
      case 200:
        if ("layout/sf_question_delete_bottomsheet_layout_0".equals(tag)) {
          return new DeleteAnswerBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_question_delete_bottomsheet_layout is invalid. Received: ", tag));
      // Covers any number outside 151–200. getDataBinder sends only numbers from block 3 here, so
      // this default is reached only through a direct call with another number, and the caller
      // then gets null.
      default:
        return null;
    }
  }

  /**
   * Resolves local numbers 201 to 243, the range for block 4. The ending is the same as in the
   * other helpers: null for a number out of range, IllegalArgumentException for a tag that does
   * not match. Two of its layouts, 219 onward, are the skeleton placeholders, and case 235 is the
   * one entry in this helper with a sw600dp variant.
   */
  public static ViewDataBinding inflateSkeletonAndSiteLayouts(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 201 is sf_question_detail_ans_layout, the first number with (201 - 1) / 50 = 4.
      case 201:
        if ("layout/sf_question_detail_ans_layout_0".equals(tag)) {
          return new QuestionAnswerBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_question_detail_ans_layout is invalid. Received: ", tag));
      case 202:
        if ("layout/sf_question_detail_page_text_row_layout_0".equals(tag)) {
          return new QuestionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_question_detail_page_text_row_layout is invalid. Received: ", tag));
      case 203:
        if ("layout/sf_question_detail_quest_parent_layout_0".equals(tag)) {
          return new SfQuestionDetailQuestParentLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_question_detail_quest_parent_layout is invalid. Received: ", tag));
      case 204:
        if ("layout/sf_question_detail_question_root_layout_0".equals(tag)) {
          return new QuestionDetailDuplicateBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_question_detail_question_root_layout is invalid. Received: ", tag));
      case 205:
        if ("layout/sf_question_see_more_option_layout_0".equals(tag)) {
          return new SearchCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_question_see_more_option_layout is invalid. Received: ", tag));
      case 206:
        if ("layout/sf_question_sort_bottom_layout_0".equals(tag)) {
          return new SortListBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_question_sort_bottom_layout is invalid. Received: ", tag));
      case 207:
        if ("layout/sf_recent_popular_separator_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_recent_popular_separator is invalid. Received: ", tag));
      // Numbers 208 and 209, the nomination adapter and its voters adapter, get PeopleItemBinding2
      // and PeopleItemBinding5. The two layouts are told apart only by their tag strings.
      case 208:
        if ("layout/sf_recognition_hub_nomination_adapter_0".equals(tag)) {
          return new PeopleItemBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_recognition_hub_nomination_adapter is invalid. Received: ", tag));
      case 209:
        if ("layout/sf_recognition_hub_nomination_voters_adapter_0".equals(tag)) {
          return new PeopleItemBinding5(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_recognition_hub_nomination_voters_adapter is invalid. Received: ", tag));
      case 210:
        if ("layout/sf_recognition_hub_nominations_0".equals(tag)) {
          return new AwardCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_recognition_hub_nominations is invalid. Received: ", tag));
      case 211:
        if ("layout/sf_recognition_hub_nominations_voters_0".equals(tag)) {
          return new QuestionDetailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_recognition_hub_nominations_voters is invalid. Received: ", tag));
      case 212:
        if ("layout/sf_recognize_user_list_item_0".equals(tag)) {
          return new PeopleItemBinding7(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_recognize_user_list_item is invalid. Received: ", tag));
      case 213:
        if ("layout/sf_site_category_item_0".equals(tag)) {
          return new SiteItemBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_site_category_item is invalid. Received: ", tag));
      case 214:
        if ("layout/sf_site_content_event_header_0".equals(tag)) {
          return new HeaderBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_site_content_event_header is invalid. Received: ", tag));
      case 215:
        if ("layout/sf_site_content_items_list_0".equals(tag)) {
          return new EventCardBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_site_content_items_list is invalid. Received: ", tag));
      case 216:
        if ("layout/sf_site_content_tab_filter_layout_0".equals(tag)) {
          return new ContentFilterBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_site_content_tab_filter_layout is invalid. Received: ", tag));
      case 217:
        if ("layout/sf_site_file_row_0".equals(tag)) {
          return new FileItemBinding3(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_site_file_row is invalid. Received: ", tag));
      case 218:
        if ("layout/sf_site_list_fragment_0".equals(tag)) {
          return new SiteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_site_list_fragment is invalid. Received: ", tag));
      // 219 starts the run of sf_skeleton_* layouts, which lasts through 238. The static block
      // lists them in alphabetical order, so they sit together.
      case 219:
        if ("layout/sf_skeleton_album_detail_0".equals(tag)) {
          return new AlbumDetailSkeletonBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_album_detail is invalid. Received: ", tag));
      case 220:
        if ("layout/sf_skeleton_apps_0".equals(tag)) {
          return new ShimmerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_apps is invalid. Received: ", tag));
      case 221:
        if ("layout/sf_skeleton_content_0".equals(tag)) {
          return new ShimmerLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_content is invalid. Received: ", tag));
      case 222:
        if ("layout/sf_skeleton_event_detail_0".equals(tag)) {
          return new ShimmerEventBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_event_detail is invalid. Received: ", tag));
      case 223:
        if ("layout/sf_skeleton_favorite_files_0".equals(tag)) {
          return new ShimmerPlaceholderBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_favorite_files is invalid. Received: ", tag));
      case 224:
        if ("layout/sf_skeleton_for_question_detail_0".equals(tag)) {
          return new QuestionItemBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_for_question_detail is invalid. Received: ", tag));
      case 225:
        if ("layout/sf_skeleton_for_question_list_0".equals(tag)) {
          return new QuestionsShimmerBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_for_question_list is invalid. Received: ", tag));
      case 226:
        if ("layout/sf_skeleton_home_0".equals(tag)) {
          return new ShimmerBinding4(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_home is invalid. Received: ", tag));
      case 227:
        if ("layout/sf_skeleton_launchpad_0".equals(tag)) {
          return new ShimmerPlaceholderBinding3(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_launchpad is invalid. Received: ", tag));
      case 228:
        if ("layout/sf_skeleton_layout_must_read_section_0".equals(tag)) {
          return new RelativeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_layout_must_read_section is invalid. Received: ", tag));
      case 229:
        if ("layout/sf_skeleton_notification_0".equals(tag)) {
          return new ShimmerBinding6(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_notification is invalid. Received: ", tag));
      case 230:
        if ("layout/sf_skeleton_page_detail_0".equals(tag)) {
          return new PageDetailSkeletonBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_page_detail is invalid. Received: ", tag));
      case 231:
        if ("layout/sf_skeleton_people_favorite_0".equals(tag)) {
          return new SkeletonPeopleFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_people_favorite is invalid. Received: ", tag));
      case 232:
        if ("layout/sf_skeleton_people_filters_0".equals(tag)) {
          return new MainLayoutSkeletonBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_people_filters is invalid. Received: ", tag));
      case 233:
        if ("layout/sf_skeleton_question_content_item_0".equals(tag)) {
          return new SkeletonBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_question_content_item is invalid. Received: ", tag));
      case 234:
        if ("layout/sf_skeleton_site_0".equals(tag)) {
          return new ShimmerImagesBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_site is invalid. Received: ", tag));
      // Case 235 accepts two tags, because sf_skeleton_site_grids also has a layout-sw600dp
      // version. The tag records which resource folder the view was inflated from, so the same
      // layout id yields a different class depending on which variant the system picked.
      case 235:
        // The sw600dp tag builds ImageGridBinding. The plain tag below builds TopTitleGridBinding,
        // so the two variants of this layout do not share one binding class.
        if ("layout-sw600dp/sf_skeleton_site_grids_0".equals(tag)) {
          return new ImageGridBinding(component, view);
        }
        // Reached when the tag is not the sw600dp string. The tags differ only in the folder
        // prefix, so each can match at most one check.
        if ("layout/sf_skeleton_site_grids_0".equals(tag)) {
          return new TopTitleGridBinding(component, view);
        }
        // Reached only when the tag is neither variant string, for example null or a tag from
        // another layout.
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_site_grids is invalid. Received: ", tag));
      case 236:
        if ("layout/sf_skeleton_site_list_0".equals(tag)) {
          return new ShimmerLayoutBinding3(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_site_list is invalid. Received: ", tag));
      case 237:
        if ("layout/sf_skeleton_site_request_0".equals(tag)) {
          return new ShimmerLayoutBinding4(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_site_request is invalid. Received: ", tag));
      case 238:
        if ("layout/sf_skeleton_site_search_0".equals(tag)) {
          return new PeopleShimmerBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_skeleton_site_search is invalid. Received: ", tag));
      case 239:
        if ("layout/sf_social_campaign_shared_dialog_0".equals(tag)) {
          return new SuccessDialogBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_social_campaign_shared_dialog is invalid. Received: ", tag));
      case 240:
        if ("layout/sf_video_favorite_row_0".equals(tag)) {
          return new MediaItemBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_video_favorite_row is invalid. Received: ", tag));
      case 241:
        if ("layout/sf_video_search_detail_row_0".equals(tag)) {
          return new FilePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_video_search_detail_row is invalid. Received: ", tag));
      case 242:
        if ("layout/sf_write_question_layout_0".equals(tag)) {
          return new FeedPostBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_write_question_layout is invalid. Received: ", tag));
      // 243 is the highest number in the table, and 242 / 50 = 4 keeps it in this helper. A 244th
      // layout would still compute block 4, since 243 / 50 = 4, so it would need a case added
      // here.
      case 243:
        if ("layout/skeleton_expertise_company_value_0".equals(tag)) {
          return new SkeletonExpertiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for skeleton_expertise_company_value is invalid. Received: ", tag));
      // Numbers outside 201–243 yield null. getDataBinder only sends block-4 numbers here, which
      // all lie in 201–243.
      default:
        return null;
    }
  }

  /**
   * Lists the other mappers the data binding library may ask about layouts this one does not hold.
   * In the data binding library's merged mapper, a null from getDataBinder or a 0 from getLayoutId
   * here leads it to try these.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below, so the list does not resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base-adapters mapper from the data binding library itself comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.skydoves.balloon.DataBinderMapperImpl());
    // The commons and surveys modules each have their own generated mapper. Their layouts are
    // looked up through those objects, not through layoutIds.
    result.add(new com.oblalin.aurora.commons.DataBinderMapperImpl());
    result.add(new com.oblalin.aurora.surveys.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout resource id and its inflated root view into a binding object. It converts the
   * id to a local number, checks that the view has a tag, and picks a block from the number, then
   * either switches inline or calls a helper. A layout this mapper does not number returns null
   * without reading the tag. A known layout with a null tag throws a RuntimeException, and a known
   * layout with the wrong tag throws an IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for ids missing from the table. That is the value the check
    // below relies on, and it is the reason numbering in the static block starts at 1.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive number means this mapper owns the layout. Every other id skips straight to
    // the final return null, without touching the view.
    if(localizedLayoutId > 0) {
      // The root view's tag holds a "layout/<name>_0" style string. The switches below compare
      // this string against each case.
      final Object tag = view.getTag();
      // An untagged root cannot be matched to a variant. This throws rather than returning null,
      // so it is not mistaken for a layout the mapper does not know.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      // Block 0 covers numbers 1 to 50. For example, 43 gives (43 - 1) / 50 = 0. Numbers 1 to 100
      // are switched inline here and below, while larger ones are passed to helpers.
      if(block == 0) {
        // Each case either returns a binding or throws, so no case falls through to the next.
        switch(localizedLayoutId) {
          // 1 is activity_content_tab, the first name in alphabetical order and the lowest number,
          // since 0 is not used.
          case 1:
            // The "_0" suffix belongs to the tag string format. This code compares the whole
            // string, so a root tagged with a different suffix would fail the check and reach the
            // throw.
            if ("layout/activity_content_tab_0".equals(tag)) {
              return new SurveyTabsBinding(component, view);
            }
            // The throw reports which layout's tag check failed, so a bad tag on one layout is not
            // passed on to a later case.
            throw new IllegalArgumentException(r_2.j("The tag for activity_content_tab is invalid. Received: ", tag));
          case 2:
            if ("layout/activity_create_question_0".equals(tag)) {
              return new TopBarBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for activity_create_question is invalid. Received: ", tag));
          case 3:
            if ("layout/activity_question_detail_0".equals(tag)) {
              return new QuestionDetailBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for activity_question_detail is invalid. Received: ", tag));
          case 4:
            if ("layout/activity_report_0".equals(tag)) {
              return new ReportContentBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for activity_report is invalid. Received: ", tag));
          case 5:
            if ("layout/album_image_attachment_item_0".equals(tag)) {
              return new AttachmentImageBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for album_image_attachment_item is invalid. Received: ", tag));
          case 6:
            if ("layout/album_image_attachment_viewpager_item_0".equals(tag)) {
              return new UploadItemBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for album_image_attachment_viewpager_item is invalid. Received: ", tag));
          case 7:
            if ("layout/dashboard_activity_layout_0".equals(tag)) {
              return new RecognitionItemBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for dashboard_activity_layout is invalid. Received: ", tag));
          case 8:
            if ("layout/expertise_list_item_0".equals(tag)) {
              return new ExpertiseItemBinding2(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for expertise_list_item is invalid. Received: ", tag));
          case 9:
            if ("layout/fragment_add_experties_0".equals(tag)) {
              return new ExpertiseSelectBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for fragment_add_experties is invalid. Received: ", tag));
          case 10:
            if ("layout/fragment_company_value_0".equals(tag)) {
              return new RecognitionUsersBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for fragment_company_value is invalid. Received: ", tag));
          case 11:
            if ("layout/fragment_content_tab_0".equals(tag)) {
              return new FrameBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for fragment_content_tab is invalid. Received: ", tag));
          case 12:
            if ("layout/fragment_garlanix_search_0".equals(tag)) {
              return new GarlanixSearchBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for fragment_garlanix_search is invalid. Received: ", tag));
          case 13:
            if ("layout/global_search_people_fragment_0".equals(tag)) {
              return new PeopleListBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for global_search_people_fragment is invalid. Received: ", tag));
          case 14:
            if ("layout/global_search_question_fragment_0".equals(tag)) {
              return new NoResultsRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for global_search_question_fragment is invalid. Received: ", tag));
          case 15:
            if ("layout/peer_award_write_comment_0".equals(tag)) {
              return new CommentInputBinding2(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for peer_award_write_comment is invalid. Received: ", tag));
          case 16:
            if ("layout/ques_dublicate_strip_layout_0".equals(tag)) {
              return new ApprovalBannerBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for ques_dublicate_strip_layout is invalid. Received: ", tag));
          case 17:
            if ("layout/question_detail_answer_actions_0".equals(tag)) {
              return new MentionInputBinding2(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for question_detail_answer_actions is invalid. Received: ", tag));
          case 18:
            if ("layout/recognition_hub_activity_0".equals(tag)) {
              return new ActivityListBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for recognition_hub_activity is invalid. Received: ", tag));
          case 19:
            if ("layout/recognition_hub_dashboard_0".equals(tag)) {
              return new RecognitionDashboardBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for recognition_hub_dashboard is invalid. Received: ", tag));
          case 20:
            if ("layout/recognition_hub_dashboard_nomination_0".equals(tag)) {
              return new NominateColleaguesBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for recognition_hub_dashboard_nomination is invalid. Received: ", tag));
          case 21:
            if ("layout/recognition_hub_peer_award_detail_0".equals(tag)) {
              return new RecognitionActivityBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for recognition_hub_peer_award_detail is invalid. Received: ", tag));
          case 22:
            if ("layout/sf_activity_album_attachment_0".equals(tag)) {
              return new AlbumViewBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_activity_album_attachment is invalid. Received: ", tag));
          case 23:
            if ("layout/sf_activity_favourites_0".equals(tag)) {
              return new TabsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_activity_favourites is invalid. Received: ", tag));
          case 24:
            if ("layout/sf_activity_fullscreen_view_0".equals(tag)) {
              return new AlbumDetailBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_activity_fullscreen_view is invalid. Received: ", tag));
          case 25:
            if ("layout/sf_activity_home_show_all_0".equals(tag)) {
              return new FragmentHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_activity_home_show_all is invalid. Received: ", tag));
          case 26:
            if ("layout/sf_activity_kaltura_video_0".equals(tag)) {
              return new VideoProcessingBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_activity_kaltura_video is invalid. Received: ", tag));
          case 27:
            if ("layout/sf_activity_left_people_drawer_0".equals(tag)) {
              return new MainActivityBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_activity_left_people_drawer is invalid. Received: ", tag));
          case 28:
            if ("layout/sf_activity_login_0".equals(tag)) {
              return new LoginStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_activity_login is invalid. Received: ", tag));
          case 29:
            if ("layout/sf_activity_maintenance_mode_0".equals(tag)) {
              return new NoResultBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_activity_maintenance_mode is invalid. Received: ", tag));
          case 30:
            if ("layout/sf_activity_site_dashboard_0".equals(tag)) {
              return new HomeScreenBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_activity_site_dashboard is invalid. Received: ", tag));
          case 31:
            if ("layout/sf_activity_social_campaign_listing_0".equals(tag)) {
              return new ToolbarHeaderBinding2(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_activity_social_campaign_listing is invalid. Received: ", tag));
          case 32:
            if ("layout/sf_album_adapter_videos_photos_0".equals(tag)) {
              return new GridItemBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_album_adapter_videos_photos is invalid. Received: ", tag));
          case 33:
            if ("layout/sf_alert_terms_0".equals(tag)) {
              return new AgreeDialogBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_alert_terms is invalid. Received: ", tag));
          case 34:
            if ("layout/sf_apps_fragment_0".equals(tag)) {
              return new AppListBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_apps_fragment is invalid. Received: ", tag));
          case 35:
            if ("layout/sf_attachment_bottom_layout_0".equals(tag)) {
              return new AttachmentsBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_attachment_bottom_layout is invalid. Received: ", tag));
          case 36:
            if ("layout/sf_attachments_preview_layout_0".equals(tag)) {
              return new AlbumDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_attachments_preview_layout is invalid. Received: ", tag));
          case 37:
            if ("layout/sf_autocomplete_question_list_0".equals(tag)) {
              return new QuestionBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_autocomplete_question_list is invalid. Received: ", tag));
          case 38:
            if ("layout/sf_award_layout_0".equals(tag)) {
              return new AwardRecognitionBindingImpl(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_award_layout is invalid. Received: ", tag));
          case 39:
            if ("layout/sf_awareness_check_answer_layout_0".equals(tag)) {
              return new AwarenessCheckOptionBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_awareness_check_answer_layout is invalid. Received: ", tag));
          case 40:
            if ("layout/sf_awareness_check_single_answer_layout_0".equals(tag)) {
              return new AwarenessOptionBinding2(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_awareness_check_single_answer_layout is invalid. Received: ", tag));
          case 41:
            if ("layout/sf_carousal_recycler_view_0".equals(tag)) {
              return new CarouselBindingImpl(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_carousal_recycler_view is invalid. Received: ", tag));
          case 42:
            if ("layout/sf_confluence_file_adapter_row_0".equals(tag)) {
              return new ConfluenceItemBinding2(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_confluence_file_adapter_row is invalid. Received: ", tag));
          // Case 43 has two variants. sf_content_adapter_layout_newdesign has a layout-sw600dp
          // version, and the two return different classes.
          case 43:
            // The sw600dp variant builds CalendarEventItemBinding, while the plain variant below
            // builds ContentCardBinding. Code that receives the result gets a different type
            // depending on which resource folder was used to inflate the view.
            if ("layout-sw600dp/sf_content_adapter_layout_newdesign_0".equals(tag)) {
              return new CalendarEventItemBinding(component, view);
            }
            // The two tag strings differ only in the folder prefix, so at most one of the two
            // checks can match.
            if ("layout/sf_content_adapter_layout_newdesign_0".equals(tag)) {
              return new ContentCardBinding(component, view);
            }
            // Reached only when the tag is neither variant string.
            throw new IllegalArgumentException(r_2.j("The tag for sf_content_adapter_layout_newdesign is invalid. Received: ", tag));
          case 44:
            if ("layout/sf_content_detail_comprehension_check_layout_0".equals(tag)) {
              return new AwarenessCheckBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_content_detail_comprehension_check_layout is invalid. Received: ", tag));
          case 45:
            if ("layout/sf_content_list_fragment_0".equals(tag)) {
              return new PullRefreshBinding4(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_content_list_fragment is invalid. Received: ", tag));
          case 46:
            if ("layout/sf_content_moderation_report_bottomsheet_0".equals(tag)) {
              return new ReportFeedbackBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_content_moderation_report_bottomsheet is invalid. Received: ", tag));
          case 47:
            if ("layout/sf_contentonboarding_fragment_0".equals(tag)) {
              return new SearchResultsBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_contentonboarding_fragment is invalid. Received: ", tag));
          case 48:
            if ("layout/sf_did_you_mean_top_tab_layout_0".equals(tag)) {
              return new SearchResultTitleBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_did_you_mean_top_tab_layout is invalid. Received: ", tag));
          case 49:
            if ("layout/sf_empty_view_0".equals(tag)) {
              return new EmptyViewBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_empty_view is invalid. Received: ", tag));
          // 50 is the last number in block 0, since 49 / 50 = 0, and the last case in this switch.
          case 50:
            if ("layout/sf_error_layout_0".equals(tag)) {
              return new SiteStatusBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_error_layout is invalid. Received: ", tag));
          // Numbers from 1 to 50 all have a case above, so this break is reached only through a
          // number in block 0 that has no case. It then falls through to the final return null.
          default:
            break;
        }
      } else if(block == 1) {
        // Block 1 covers numbers 51 to 100. For example, 75 gives 74 / 50 = 1.
        switch(localizedLayoutId) {
          // 51 is the first number where (51 - 1) / 50 = 1.
          case 51:
            if ("layout/sf_favourites_files_adapter_row_0".equals(tag)) {
              return new FileItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_favourites_files_adapter_row is invalid. Received: ", tag));
          case 52:
            if ("layout/sf_feed_images_videolayout_0".equals(tag)) {
              return new MediaGridBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_feed_images_videolayout is invalid. Received: ", tag));
          case 53:
            if ("layout/sf_feed_post_option_0".equals(tag)) {
              return new ActionSheetBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_feed_post_option is invalid. Received: ", tag));
          case 54:
            if ("layout/sf_feedback_result_view_0".equals(tag)) {
              return new SentimentResultBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_feedback_result_view is invalid. Received: ", tag));
          case 55:
            if ("layout/sf_file_detail_edit_detail_0".equals(tag)) {
              return new FileDetailsBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_file_detail_edit_detail is invalid. Received: ", tag));
          case 56:
            if ("layout/sf_file_detail_external_0".equals(tag)) {
              return new PdfWebPageBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_file_detail_external is invalid. Received: ", tag));
          case 57:
            if ("layout/sf_files_feed_layout_0".equals(tag)) {
              return new FilesListBinding2(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_files_feed_layout is invalid. Received: ", tag));
          case 58:
            if ("layout/sf_fragment_apps_0".equals(tag)) {
              return new RefreshableListBinding3(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_apps is invalid. Received: ", tag));
          case 59:
            if ("layout/sf_fragment_apps_adapter_0".equals(tag)) {
              return new AppItemBinding2(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_apps_adapter is invalid. Received: ", tag));
          case 60:
            if ("layout/sf_fragment_auto_complete_search_0".equals(tag)) {
              return new SearchBinding2(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_auto_complete_search is invalid. Received: ", tag));
          case 61:
            if ("layout/sf_fragment_common_listing_0".equals(tag)) {
              return new NotificationsBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_common_listing is invalid. Received: ", tag));
          // Numbers 61 to 65 are the sf_fragment_common_listing* family. Each member gets its own
          // binding class, so their tags must match exactly even though the layout names share a
          // prefix.
          case 62:
            if ("layout/sf_fragment_common_listing_content_0".equals(tag)) {
              return new RefreshListBinding4(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_common_listing_content is invalid. Received: ", tag));
          case 63:
            if ("layout/sf_fragment_common_listing_files_0".equals(tag)) {
              return new FavoriteFilesBinding4(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_common_listing_files is invalid. Received: ", tag));
          case 64:
            if ("layout/sf_fragment_common_listing_people_0".equals(tag)) {
              return new PeopleFavoriteBindingImpl(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_common_listing_people is invalid. Received: ", tag));
          case 65:
            if ("layout/sf_fragment_common_listing_video_0".equals(tag)) {
              return new FavoriteFilesBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_common_listing_video is invalid. Received: ", tag));
          case 66:
            if ("layout/sf_fragment_content_album_list_0".equals(tag)) {
              return new GridSectionBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_content_album_list is invalid. Received: ", tag));
          case 67:
            if ("layout/sf_fragment_content_approve_reject_0".equals(tag)) {
              return new ApprovalButtonsBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_content_approve_reject is invalid. Received: ", tag));
          case 68:
            if ("layout/sf_fragment_content_attached_files_list_0".equals(tag)) {
              return new FilesListBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_content_attached_files_list is invalid. Received: ", tag));
          case 69:
            if ("layout/sf_fragment_content_bottombar_0".equals(tag)) {
              return new PostActionsBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_content_bottombar is invalid. Received: ", tag));
          case 70:
            if ("layout/sf_fragment_content_files_0".equals(tag)) {
              return new FilesRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_content_files is invalid. Received: ", tag));
          // Numbers 71 and 72 are the norneto bottom and top bars. They get
          // SfFragmentContentBottomBarBinding and NorneToBinding, picked only by the tag string.
          case 71:
            if ("layout/sf_fragment_content_norneto_bottombar_0".equals(tag)) {
              return new SfFragmentContentBottomBarBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_content_norneto_bottombar is invalid. Received: ", tag));
          case 72:
            if ("layout/sf_fragment_content_norneto_topbar_0".equals(tag)) {
              return new NorneToBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_content_norneto_topbar is invalid. Received: ", tag));
          case 73:
            if ("layout/sf_fragment_content_rejected_topbar_0".equals(tag)) {
              return new RejectedUserBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_content_rejected_topbar is invalid. Received: ", tag));
          case 74:
            if ("layout/sf_fragment_content_releated_content_0".equals(tag)) {
              return new RelatedContentBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_content_releated_content is invalid. Received: ", tag));
          case 75:
            if ("layout/sf_fragment_content_sentiment_feedback_0".equals(tag)) {
              return new OptionsBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_content_sentiment_feedback is invalid. Received: ", tag));
          case 76:
            if ("layout/sf_fragment_content_titlebar_0".equals(tag)) {
              return new AlbumListFragmentBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_content_titlebar is invalid. Received: ", tag));
          case 77:
            if ("layout/sf_fragment_content_toolbar_0".equals(tag)) {
              return new TopBarBinding2(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_content_toolbar is invalid. Received: ", tag));
          case 78:
            if ("layout/sf_fragment_content_topics_0".equals(tag)) {
              return new TopicsHeaderBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_content_topics is invalid. Received: ", tag));
          case 79:
            if ("layout/sf_fragment_content_validation_0".equals(tag)) {
              return new ContentValidationBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_content_validation is invalid. Received: ", tag));
          case 80:
            if ("layout/sf_fragment_create_recognition_0".equals(tag)) {
              return new MentionFeedBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_create_recognition is invalid. Received: ", tag));
          case 81:
            if ("layout/sf_fragment_dashboard_latest_0".equals(tag)) {
              return new HomeFeedBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_dashboard_latest is invalid. Received: ", tag));
          case 82:
            if ("layout/sf_fragment_enterprise_search_0".equals(tag)) {
              return new ProgressBarBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_enterprise_search is invalid. Received: ", tag));
          case 83:
            if ("layout/sf_fragment_event_author_organizers_0".equals(tag)) {
              return new SfFragmentEventAuthorOrganizersBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_event_author_organizers is invalid. Received: ", tag));
          case 84:
            if ("layout/sf_fragment_event_detail_0".equals(tag)) {
              return new SfFragmentEventDetailBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_event_detail is invalid. Received: ", tag));
          case 85:
            if ("layout/sf_fragment_event_detail_view_0".equals(tag)) {
              return new ContentDetailBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_event_detail_view is invalid. Received: ", tag));
          case 86:
            if ("layout/sf_fragment_event_location_0".equals(tag)) {
              return new LocationDetailBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_event_location is invalid. Received: ", tag));
          case 87:
            if ("layout/sf_fragment_event_rsvp_0".equals(tag)) {
              return new RsvpBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_event_rsvp is invalid. Received: ", tag));
          case 88:
            if ("layout/sf_fragment_event_time_location_0".equals(tag)) {
              return new EventDetailBinding2(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_event_time_location is invalid. Received: ", tag));
          case 89:
            if ("layout/sf_fragment_event_titlebar_0".equals(tag)) {
              return new SfFragmentEventBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_event_titlebar is invalid. Received: ", tag));
          case 90:
            if ("layout/sf_fragment_favorite_content_0".equals(tag)) {
              return new SkeletonListBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_favorite_content is invalid. Received: ", tag));
          case 91:
            if ("layout/sf_fragment_global_search_top_0".equals(tag)) {
              return new SearchTopFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_global_search_top is invalid. Received: ", tag));
          case 92:
            if ("layout/sf_fragment_hire_and_celebration_0".equals(tag)) {
              return new PeopleSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_hire_and_celebration is invalid. Received: ", tag));
          case 93:
            if ("layout/sf_fragment_launchpad_parent_0".equals(tag)) {
              return new LaunchpadTabsBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_launchpad_parent is invalid. Received: ", tag));
          case 94:
            if ("layout/sf_fragment_links_0".equals(tag)) {
              return new RefreshableListBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_links is invalid. Received: ", tag));
          case 95:
            if ("layout/sf_fragment_links_adapter_0".equals(tag)) {
              return new LabelItemBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_links_adapter is invalid. Received: ", tag));
          case 96:
            if ("layout/sf_fragment_newsletter_0".equals(tag)) {
              return new NewsletterBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_newsletter is invalid. Received: ", tag));
          case 97:
            if ("layout/sf_fragment_page_detail_0".equals(tag)) {
              return new SfFragmentPageDetailBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_page_detail is invalid. Received: ", tag));
          case 98:
            if ("layout/sf_fragment_page_detail_view_0".equals(tag)) {
              return new ContentDetailBinding2(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_page_detail_view is invalid. Received: ", tag));
          case 99:
            if ("layout/sf_fragment_profile_award_0".equals(tag)) {
              return new AwardsRecognitionBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_profile_award is invalid. Received: ", tag));
          // 100 is the last number of block 1, since 99 / 50 = 1. Number 101 would compute block 2
          // and go to inflateSearchAndHomeLayouts.
          case 100:
            if ("layout/sf_fragment_ques_select_site_0".equals(tag)) {
              return new SiteSearchBinding(component, view);
            }
            throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_ques_select_site is invalid. Received: ", tag));
          // Like the block-0 default, this leaves the outer if and reaches return null.
          default:
            break;
        }
      } else if(block == 2) {
        // Block 2 covers numbers 101 to 150. The helper returns its result directly, including
        // null or an exception.
        return inflateSearchAndHomeLayouts(component, view, localizedLayoutId, tag);
      } else if(block == 3) {
        // Block 3, numbers 151 to 200. For example, 180 gives 179 / 50 = 3.
        return inflateListAndProfileLayouts(component, view, localizedLayoutId, tag);
      } else if(block == 4) {
        // Block 4, numbers 201 to 243. The table ends at 243, so no block 5 test is needed, and
        // 243 gives 242 / 50 = 4.
        return inflateSkeletonAndSiteLayouts(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for ids not in layoutIds, and for a block 0 or 1 number that no case matches.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With an empty array there is no root view to read a tag from, so the method returns before
    // looking up the layout.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The first view in the array is the one whose tag is checked. An untagged first view of a
      // known layout throws, the same as in the single-view getDataBinder.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves numbers 101 to 150, the range getDataBinder sends here when block is 2. It is the
   * only helper that is an instance method rather than static. It ends the same way as the others:
   * null for a number out of range and IllegalArgumentException for a mismatched tag. This range
   * holds four of the six layouts with sw600dp variants: 135, 136, 137 and 138.
   */
  public final ViewDataBinding inflateSearchAndHomeLayouts(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The cases run in order from 101 to 150 with no gaps, so any number in the block reaches a
    // case.
    switch(localizedLayoutId) {
      // 101 is sf_fragment_question_list, the first number where (101 - 1) / 50 = 2.
      case 101:
        if ("layout/sf_fragment_question_list_0".equals(tag)) {
          return new QuestionsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_question_list is invalid. Received: ", tag));
      case 102:
        if ("layout/sf_fragment_recognition_post_0".equals(tag)) {
          return new AwardListBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_recognition_post is invalid. Received: ", tag));
      case 103:
        if ("layout/sf_fragment_search_0".equals(tag)) {
          return new NoResultsBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_search is invalid. Received: ", tag));
      case 104:
        if ("layout/sf_fragment_select_award_0".equals(tag)) {
          return new AwardSearchBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_select_award is invalid. Received: ", tag));
      case 105:
        if ("layout/sf_fragment_site_about_info_0".equals(tag)) {
          return new SiteAboutBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_site_about_info is invalid. Received: ", tag));
      case 106:
        if ("layout/sf_fragment_site_categories_0".equals(tag)) {
          return new SiteListBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_site_categories is invalid. Received: ", tag));
      case 107:
        if ("layout/sf_fragment_site_dashboard_content_0".equals(tag)) {
          return new FavoriteFilesBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_site_dashboard_content is invalid. Received: ", tag));
      case 108:
        if ("layout/sf_fragment_site_dashboard_file_0".equals(tag)) {
          return new FavoriteFilesBinding3(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_site_dashboard_file is invalid. Received: ", tag));
      case 109:
        if ("layout/sf_fragment_site_featured_0".equals(tag)) {
          return new ShowAllItemBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_site_featured is invalid. Received: ", tag));
      case 110:
        if ("layout/sf_fragment_site_grid_list_0".equals(tag)) {
          return new TeltaVanBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_site_grid_list is invalid. Received: ", tag));
      case 111:
        if ("layout/sf_fragment_site_listing_0".equals(tag)) {
          return new TeltaVanBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_site_listing is invalid. Received: ", tag));
      // Numbers 112 to 116 are the site listing layouts. Four of them use classes imported from
      // the databinding package, and 116 uses app.databinding2.SiteDetailBinding2 by its full
      // name.
      case 112:
        if ("layout/sf_fragment_site_mysites_0".equals(tag)) {
          return new SfFragmentSiteMysitesBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_site_mysites is invalid. Received: ", tag));
      case 113:
        if ("layout/sf_fragment_site_popularsites_0".equals(tag)) {
          return new SfFragmentSitePopularsitesBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_site_popularsites is invalid. Received: ", tag));
      case 114:
        if ("layout/sf_fragment_site_recently_published_0".equals(tag)) {
          return new SfFragmentSiteRecentlyPublishedBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_site_recently_published is invalid. Received: ", tag));
      case 115:
        if ("layout/sf_fragment_site_request_0".equals(tag)) {
          return new SfFragmentSiteRequestBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_site_request is invalid. Received: ", tag));
      case 116:
        if ("layout/sf_fragment_sites_dashboard_about_sites_0".equals(tag)) {
          return new app.databinding2.SiteDetailBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_sites_dashboard_about_sites is invalid. Received: ", tag));
      case 117:
        if ("layout/sf_fragment_thanks_feedback_0".equals(tag)) {
          return new FeedbackResponseBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_thanks_feedback is invalid. Received: ", tag));
      case 118:
        if ("layout/sf_fragment_toolbar_newsletter_0".equals(tag)) {
          return new SfFragmentToolbarNewsletterBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_toolbar_newsletter is invalid. Received: ", tag));
      case 119:
        if ("layout/sf_fragment_user_selection_0".equals(tag)) {
          return new app.databinding2.PeopleSearchBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_user_selection is invalid. Received: ", tag));
      case 120:
        if ("layout/sf_fragment_video_search_0".equals(tag)) {
          return new SfFragmentVideoSearchBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_video_search is invalid. Received: ", tag));
      case 121:
        if ("layout/sf_fragment_write_question_0".equals(tag)) {
          return new SfFragmentWriteQuestionBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_fragment_write_question is invalid. Received: ", tag));
      case 122:
        if ("layout/sf_global_search_files_common_fragment_0".equals(tag)) {
          return new PullRefreshBinding3(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_global_search_files_common_fragment is invalid. Received: ", tag));
      case 123:
        if ("layout/sf_help_feedback_activity_0".equals(tag)) {
          return new HelpFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_help_feedback_activity is invalid. Received: ", tag));
      case 124:
        if ("layout/sf_home_new_fragment_0".equals(tag)) {
          return new SfHomeNewFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_home_new_fragment is invalid. Received: ", tag));
      case 125:
        if ("layout/sf_item_progress_bar_0".equals(tag)) {
          return new app.databinding2.ProgressBarBinding3(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_item_progress_bar is invalid. Received: ", tag));
      case 126:
        if ("layout/sf_latest_tag_layout_0".equals(tag)) {
          return new SfLatestTagLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_latest_tag_layout is invalid. Received: ", tag));
      case 127:
        if ("layout/sf_layout_awareness_bottom_sheet_0".equals(tag)) {
          return new SfLayoutAwarenessBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_layout_awareness_bottom_sheet is invalid. Received: ", tag));
      case 128:
        if ("layout/sf_layout_awareness_submit_loading_0".equals(tag)) {
          return new SfLayoutAwarenessSubmitLoadingBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_layout_awareness_submit_loading is invalid. Received: ", tag));
      case 129:
        if ("layout/sf_layout_awareness_thank_you_0".equals(tag)) {
          return new SfLayoutAwarenessThankYouBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_layout_awareness_thank_you is invalid. Received: ", tag));
      case 130:
        if ("layout/sf_layout_fullscreen_image_0".equals(tag)) {
          return new app.databinding2.MediaViewerBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_layout_fullscreen_image is invalid. Received: ", tag));
      case 131:
        if ("layout/sf_links_fragment_0".equals(tag)) {
          return new SfLinksFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_links_fragment is invalid. Received: ", tag));
      case 132:
        if ("layout/sf_list_item_apps_0".equals(tag)) {
          return new app.databinding2.CardHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_apps is invalid. Received: ", tag));
      case 133:
        if ("layout/sf_list_item_apps_search_0".equals(tag)) {
          return new SfListItemAppsSearchBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_apps_search is invalid. Received: ", tag));
      case 134:
        if ("layout/sf_list_item_awards_0".equals(tag)) {
          return new app.databinding2.AwardItemBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_awards is invalid. Received: ", tag));
      // Case 135 has a plain and a sw600dp variant of sf_list_item_content, and each variant gets
      // its own class.
      case 135:
        // The plain tag is checked first here, while case 235 checks the sw600dp tag first.
        // Because the strings are distinct, the order only decides which equals call runs first.
        if ("layout/sf_list_item_content_0".equals(tag)) {
          return new SfListItemContentBinding(component, view);
        }
        // The sw600dp root builds SfListItemContentSw600dpBinding. A tablet-sized configuration
        // inflates this variant and sets its tag, so the tag alone decides the class.
        if ("layout-sw600dp/sf_list_item_content_0".equals(tag)) {
          return new SfListItemContentSw600dpBinding(component, view);
        }
        // Reached only when the tag matches neither variant string of sf_list_item_content.
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_content is invalid. Received: ", tag));
      // Case 136 has two variants: the plain row returns ContentCardBinding2, and the sw600dp row
      // returns SfListItemContentOnboardingSw600dpBinding.
      case 136:
        if ("layout/sf_list_item_content_onboarding_0".equals(tag)) {
          // the row's binding is the content card that the onboarding row holder takes
          return new app.databinding2.ContentCardBinding2(component, view);
        }
        // Reached when the tag is not the plain string. This case uses the sw600dp variant's own
        // generated class rather than the card class.
        if ("layout-sw600dp/sf_list_item_content_onboarding_0".equals(tag)) {
          return new SfListItemContentOnboardingSw600dpBinding(component, view);
        }
        // Reached only when the tag matches neither variant string of the onboarding row.
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_content_onboarding is invalid. Received: ", tag));
      case 137:
        // Here the sw600dp check comes first. The two strings are distinct, so the order of the
        // checks does not change which class is returned.
        // The content row's binding is the one the top search adapter takes (a CardImageBinding).
        if ("layout-sw600dp/sf_list_item_content_top_search_0".equals(tag)) {
          return new app.databinding2.ContentCardBinding3(component, view);
        }
        if ("layout/sf_list_item_content_top_search_0".equals(tag)) {
          return new app.databinding2.ContentCardBinding3(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_content_top_search is invalid. Received: ", tag));
      case 138:
        // The event row's binding is the one the top search adapter takes (an EventItemBaseBinding).
        if ("layout/sf_list_item_event_top_search_0".equals(tag)) {
          return new app.databinding2.EventItemBinding2(component, view);
        }
        if ("layout-sw600dp/sf_list_item_event_top_search_0".equals(tag)) {
          return new app.databinding2.EventItemBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_event_top_search is invalid. Received: ", tag));
      // 139 is sf_list_item_feed_recognition. Its single tag builds
      // app.databinding2.FeedItemBinding2.
      case 139:
        if ("layout/sf_list_item_feed_recognition_0".equals(tag)) {
          return new app.databinding2.FeedItemBinding2(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_feed_recognition is invalid. Received: ", tag));
      case 140:
        if ("layout/sf_list_item_global_search_file_0".equals(tag)) {
          return new FileListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_global_search_file is invalid. Received: ", tag));
      // This is the one case in the document that builds a class from the app.databinding4
      // package, SimpleBinding, for sf_list_item_home_blank_view (141).
      case 141:
        if ("layout/sf_list_item_home_blank_view_0".equals(tag)) {
          return new app.databinding4.SimpleBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_home_blank_view is invalid. Received: ", tag));
      case 142:
        if ("layout/sf_list_item_home_carousal_mobile_standard_0".equals(tag)) {
          return new SfListItemHomeCarousalMobileStandardBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_home_carousal_mobile_standard is invalid. Received: ", tag));
      // Numbers 143 to 146 are the tablet carousel layouts. Each is its own layout with a plain
      // tag, not a sw600dp variant of another layout, so each accepts only a "layout/" prefix.
      case 143:
        if ("layout/sf_list_item_home_carousal_tablet_showcase_25_0".equals(tag)) {
          return new SfListItemHomeCarousalTabletShowcase25Binding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_home_carousal_tablet_showcase_25 is invalid. Received: ", tag));
      case 144:
        if ("layout/sf_list_item_home_carousal_tablet_showcase_50_0".equals(tag)) {
          return new SfListItemHomeCarousalTabletShowcase50Binding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_home_carousal_tablet_showcase_50 is invalid. Received: ", tag));
      case 145:
        if ("layout/sf_list_item_home_carousal_tablet_showcase_50_2_0".equals(tag)) {
          return new SfListItemHomeCarousalTabletShowcase502Binding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_home_carousal_tablet_showcase_50_2 is invalid. Received: ", tag));
      case 146:
        if ("layout/sf_list_item_home_carousal_tablet_standard_0".equals(tag)) {
          return new SfListItemHomeCarousalTabletStandardBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_home_carousal_tablet_standard is invalid. Received: ", tag));
      case 147:
        if ("layout/sf_list_item_home_celebration_and_hire_0".equals(tag)) {
          return new app.databinding2.PeopleListItemBinding3(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_home_celebration_and_hire is invalid. Received: ", tag));
      case 148:
        if ("layout/sf_list_item_home_content_0".equals(tag)) {
          return new app.databinding2.ListSectionBinding(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_home_content is invalid. Received: ", tag));
      case 149:
        if ("layout/sf_list_item_home_content_tab_0".equals(tag)) {
          return new app.databinding2.ExpertiseItemBinding3(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_home_content_tab is invalid. Received: ", tag));
      // 150 is the last number of block 2, since 149 / 50 = 2. Number 151 moves to
      // inflateListAndProfileLayouts.
      case 150:
        if ("layout/sf_list_item_home_link_with_images_0".equals(tag)) {
          return new app.databinding2.ContentItemBinding4(component, view);
        }
        throw new IllegalArgumentException(r_2.j("The tag for sf_list_item_home_link_with_images is invalid. Received: ", tag));
      // Numbers outside 101–150 yield null. getDataBinder only sends block-2 numbers here.
      default:
        return null;
    }
  }

  /**
   * "layout/<name>_0" tag of each of this module's layouts, built on first use from R.layout, plus
   * the "layout-sw600dp/<name>_0" tag of each layout that has a sw600dp variant.
   */
  private static HashMap<String, Integer> layoutTags;

  /**
   * Maps a tag string back to its R.layout resource id, the reverse of the tag checks in
   * getDataBinder. The result is the resource id, not the local number from 1 to 243. For example,
   * "layout/sf_empty_view_0" yields R.layout.sf_empty_view, and passing that id to getDataBinder
   * gives number 49. An unknown or null tag yields 0, the same "not ours" value SparseIntArray
   * uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before taking the lock, so it never triggers building the map.
    if (tag == null) {
      return 0;
    }
    // Locking on the class object lets the first caller build the map while other threads wait. A
    // waiting thread that enters afterward sees layoutTags already set and skips the build, so the
    // reflection runs only once.
    synchronized (DataBinderMapperImpl.class) {
      // The map is built on first use rather than in the static block, so creating a mapper that
      // never has getLayoutId called does no reflection.
      if (layoutTags == null) {
        // Sized from layoutIds, which holds 243 entries. The map ends with up to 249: one plain
        // tag per numbered layout that R.layout has a field for, plus the six sw600dp tags added
        // below.
        HashMap<String, Integer> tags = new HashMap<String, Integer>(layoutIds.size());
        // R.layout can list layouts this mapper does not number. Each field is read, and only
        // those whose value is a key in layoutIds are kept.
        for (Field field : R.layout.class.getFields()) {
          try {
            // The fields are static, so getInt takes null for the object. The value is the
            // resource id itself, the same key layoutIds uses.
            int id = field.getInt(null);
            // A 0 from layoutIds.get means the id is not in the table, because no layout is given
            // the number 0.
            if (layoutIds.get(id) != 0) {
              // The tag is rebuilt from the field name, so "sf_error_layout" becomes
              // "layout/sf_error_layout_0", the exact string case 50 checks. This only works while
              // the field name matches the layout file name used in the tag.
              tags.put("layout/" + field.getName() + "_0", id);
            }
          } catch (IllegalAccessException ignored) {
            // R fields are public static ints; an unreadable one is not one of this module's.
          }
        }
        // The reflection loop only builds plain "layout/" tags, so each variant tag has to be
        // added by hand. These six lines match the six cases that accept a sw600dp tag: 43, 135,
        // 136, 137, 138 and 235. Both tags of a layout map to the same resource id.
        tags.put("layout-sw600dp/sf_content_adapter_layout_newdesign_0", R.layout.sf_content_adapter_layout_newdesign);
        tags.put("layout-sw600dp/sf_list_item_content_0", R.layout.sf_list_item_content);
        tags.put("layout-sw600dp/sf_list_item_content_onboarding_0", R.layout.sf_list_item_content_onboarding);
        tags.put("layout-sw600dp/sf_list_item_content_top_search_0", R.layout.sf_list_item_content_top_search);
        tags.put("layout-sw600dp/sf_list_item_event_top_search_0", R.layout.sf_list_item_event_top_search);
        tags.put("layout-sw600dp/sf_skeleton_site_grids_0", R.layout.sf_skeleton_site_grids);
        // The field is assigned only after the map is complete, so a thread that finds it non-null
        // inside the lock sees every entry. After this point the shown code does not change the
        // map again.
        layoutTags = tags;
      }
    }
    // 0 means the tag is not one of this module's layouts.
    Integer layoutId = layoutTags.get(tag);
    // Unboxing is avoided for unknown tags: a missing key gives null, which becomes 0, while a
    // found id is returned as is.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Turns a BR id into its name, as the runtime needs for bindable fields. The one id recognised
   * is _all, which returns "_all", and every other id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The app declares no bindable fields besides _all.
    return localId == com.simpplr.cb.arcfield.BR._all ? "_all" : null;
  }
}
