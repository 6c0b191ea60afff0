/*
 * Resolves data binding objects for this module's layouts: given a layout resource id and its
 * inflated root view, it picks the ViewDataBinding subclass that matches both the layout and the
 * resource variant recorded in the view's tag. The static layoutIds table turns each R.layout id
 * into a dense index from 1 to 136. getDataBinder dispatches on that index in three stages:
 * indexes up to 50 in one switch, 51 to 100 in a second, and those above 100 in
 * createBindingForLayout. getLayoutId goes the other way, turning a tag string back into a layout
 * id through a map built once by reflection over R.layout and then shared by all later calls.
 * collectDependencies names four other mappers, and convertBrIdToString answers only for BR._all;
 * layout ids missing from layoutIds give null or 0 rather than an exception.
 */
package com.oblalin.aurora.zeus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding3.AboutSiteBinding;
import app.databinding3.ActionButtonsBindingImpl;
import app.databinding3.AlbumBinding;
import app.databinding3.NewsletterHeaderBinding;
import app.databinding3.AlbumDetailBindingImpl;
import app.databinding3.AlbumScreenBinding;
import app.databinding3.AlbumSkeletonBinding;
import app.databinding3.AlbumSkeletonBindingImpl;
import app.databinding3.AppCardBindingImpl;
import app.databinding3.ApprovalButtonsBinding;
import app.databinding3.AwardItemBinding;
import app.databinding3.AwardItemBinding3;
import app.databinding3.AwardListBinding;
import app.databinding3.AwardRecognitionBinding;
import app.databinding3.AwardsListBinding;
import app.databinding3.AwarenessCheckBinding;
import app.databinding3.AwarenessCheckBottomSheetBinding;
import app.databinding3.BottomSheetBinding;
import app.databinding3.CarouselBindingImpl;
import app.databinding3.CarouselItemBinding3;
import app.databinding3.ClickableItemBinding2;
import app.databinding3.ClickableTextBinding;
import app.databinding3.ContainerLayoutBinding;
import app.databinding3.ContentCardBinding;
import app.databinding3.ContentDetailBinding;
import app.databinding3.ContentDetailBinding2;
import app.databinding3.ContentEventItemBinding;
import app.databinding3.ContentItemBinding2;
import app.databinding3.ContentItemBinding3;
import app.databinding3.ContentItemBinding4;
import app.databinding3.ContentItemBinding7;
import app.databinding3.ContentListBinding;
import app.databinding3.CreateFileBinding;
import app.databinding3.DetailRefreshBinding;
import app.databinding3.EventCardBinding;
import app.databinding3.EventDateBinding;
import app.databinding3.EventDetailBindingImpl;
import app.databinding3.EventInfoBinding;
import app.databinding3.EventItemBinding2;
import app.databinding3.EventItemBinding3;
import app.databinding3.EventListItemBinding;
import app.databinding3.ExpandableGridBindingImpl;
import app.databinding3.FavoriteFilesBinding;
import app.databinding3.FavoriteFilesBinding2;
import app.databinding3.FavoriteFilesBindingImpl;
import app.databinding3.FavouriteMembershipBinding;
import app.databinding3.FeedAttachmentBinding;
import app.databinding3.FeedCardBinding2;
import app.databinding3.FeedListBinding2;
import app.databinding3.FeedVideoItemBinding;
import app.databinding3.FileItemBinding;
import app.databinding3.FileItemBinding2;
import app.databinding3.FileListBinding;
import app.databinding3.FilePreviewBinding;
import app.databinding3.FilesListBinding;
import app.databinding3.FilesListBinding2;
import app.databinding3.FragmentEventAuthorOrganizersBinding;
import app.databinding3.FragmentEventDetailBinding;
import app.databinding3.FragmentPageDetailBinding;
import app.databinding3.HelpFeedbackBinding;
import app.databinding3.HomeBinding;
import app.databinding3.HomeCarouselItemBinding;
import app.databinding3.HomeCarouselItemBinding5;
import app.databinding3.HomeCarouselItemBindingImpl;
import app.databinding3.HomeCarouselItemBindingImpl2;
import app.databinding3.HomeFragmentBinding;
import app.databinding3.HomeFragmentBinding2;
import app.databinding3.HomeTabsBinding;
import app.databinding3.ImageGridBinding;
import app.databinding3.ItemCardBinding;
import app.databinding3.ListScreenBinding2;
import app.databinding3.LocationDetailsBinding;
import app.databinding3.MainListBinding;
import app.databinding3.MediaItemBindingImpl;
import app.databinding3.MentionItemBinding;
import app.databinding3.MentionReplyBinding;
import app.databinding3.NorneToBinding;
import app.databinding3.NorneToBindingImpl;
import app.databinding3.OnboardingLoginBinding;
import app.databinding3.OrganizersListBinding;
import app.databinding3.PageCategoryItemBinding;
import app.databinding3.PeopleBottomSheetBinding;
import app.databinding3.PeopleCardBinding;
import app.databinding3.PeopleFavoriteBinding;
import app.databinding3.PeopleItemBinding;
import app.databinding3.PeopleItemBinding3;
import app.databinding3.PeopleListBinding3;
import app.databinding3.PeopleListItemBinding2;
import app.databinding3.PeopleListItemBindingImpl;
import app.databinding3.PeopleSearchBinding;
import app.databinding3.PeopleSearchBindingImpl;
import app.databinding3.PostActionsBinding;
import app.databinding3.PrivateSiteBinding;
import app.databinding3.ProgressBindingImpl;
import app.databinding3.PullRefreshFeedBinding;
import app.databinding3.QuestionResponseBinding;
import app.databinding3.QuestionResponseBinding2;
import app.databinding3.QuizResultBinding;
import app.databinding3.RefreshListBinding;
import app.databinding3.RefreshListBinding3;
import app.databinding3.RejectUserTopBarBinding;
import app.databinding3.RelatedContentBinding;
import app.databinding3.RsvpQuestionBinding;
import app.databinding3.SentimentQuestionBinding;
import app.databinding3.ShimmerBinding3;
import app.databinding3.ShimmerImageGridBinding;
import app.databinding3.ShimmerImagesBinding;
import app.databinding3.ShimmerImagesBinding2;
import app.databinding3.ShimmerLayoutBinding;
import app.databinding3.ShimmerLayoutBinding3;
import app.databinding3.ShimmerLayoutBinding5;
import app.databinding3.ShimmerPlaceholderBinding;
import app.databinding3.ShimmerPlaceholderBinding2;
import app.databinding3.ShowAllSectionBinding;
import app.databinding3.SimpleConstraintBinding;
import app.databinding3.SiteAboutBinding2;
import app.databinding3.SiteCardBinding;
import app.databinding3.SiteDetailBinding;
import app.databinding3.SiteFragmentBinding;
import app.databinding3.SiteItemBinding2;
import app.databinding3.SiteItemBinding5;
import app.databinding3.SiteItemBinding7;
import app.databinding3.SiteItemBindingImpl;
import app.databinding3.SiteListBinding;
import app.databinding3.SiteListBinding2;
import app.databinding3.SiteListBinding6;
import app.databinding3.SiteListItemBinding2;
import app.databinding3.SiteRequestItemBinding;
import app.databinding3.SiteSearchBinding;
import app.databinding3.SkeletonPageBinding;
import app.databinding3.SkeletonShimmerBindingImpl;
import app.databinding3.TabsActivityBinding;
import app.databinding3.TabsBinding;
import app.databinding3.TitleCountBinding;
import app.databinding3.ToolbarBinding;
import app.databinding3.TopicsHeaderBinding;
import app.databinding3.VideoPlayerBinding;
import app.databinding3.VideoPlayerBinding2;
import app.databinding3.WebPageBinding;
import app.databinding3.WebViewBinding;

/**
 * One mapper instance covers every layout listed in layoutIds. It holds no per-instance state: the
 * index table and the tag map are static, so any number of instances see the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indexes run from 1 to 136 with no gaps and no repeats. That matters because getDataBinder
   * splits them at 50 and at 100, and because layoutIds uses 0 to mean absent. An index of 0 would
   * make a layout look foreign. Renumbering across a boundary means the case has to move to the
   * switch that owns the new range.
   */
  private static final int LAYOUT_ACTIVITYALBUMATTACHMENT = 1;
  private static final int LAYOUT_ACTIVITYFAVOURITES = 2;
  private static final int LAYOUT_ACTIVITYFULLSCREENVIEW = 3;
  private static final int LAYOUT_ACTIVITYHOMESHOWALL = 4;
  private static final int LAYOUT_ACTIVITYKALTURAVIDEO = 5;
  private static final int LAYOUT_ACTIVITYLEFTPEOPLEDRAWER = 6;
  private static final int LAYOUT_ACTIVITYSITEMEMBERSHIPREQUEST = 7;
  private static final int LAYOUT_ACTIVITYZEUSLOGIN = 8;
  private static final int LAYOUT_AWARDLAYOUT = 9;
  private static final int LAYOUT_CAROUSALRECYCLERVIEW = 10;
  private static final int LAYOUT_CONTENTADAPTERLAYOUTNEWDESIGN = 11;
  private static final int LAYOUT_CONTENTDETAILCOMPREHENSIONCHECKLAYOUT = 12;
  private static final int LAYOUT_CONTENTLISTFRAGMENT = 13;
  private static final int LAYOUT_FAVOURITESFILESADAPTERROW = 14;
  private static final int LAYOUT_FEEDIMAGESVIDEOLAYOUT = 15;
  private static final int LAYOUT_FILEDETAILEDITDETAIL = 16;
  private static final int LAYOUT_FILEDETAILEXTERNAL = 17;
  private static final int LAYOUT_FILESFEEDLAYOUT = 18;
  private static final int LAYOUT_FRAGMENTAPPS = 19;
  private static final int LAYOUT_FRAGMENTAPPSADAPTER = 20;
  private static final int LAYOUT_FRAGMENTCOMMONLISTING = 21;
  private static final int LAYOUT_FRAGMENTCOMMONLISTINGCONTENT = 22;
  private static final int LAYOUT_FRAGMENTCOMMONLISTINGFILES = 23;
  private static final int LAYOUT_FRAGMENTCOMMONLISTINGPEOPLE = 24;
  private static final int LAYOUT_FRAGMENTCONTENTALBUMLIST = 25;
  private static final int LAYOUT_FRAGMENTCONTENTAPPROVEREJECT = 26;
  private static final int LAYOUT_FRAGMENTCONTENTATTACHEDFILESLIST = 27;
  private static final int LAYOUT_FRAGMENTCONTENTBOTTOMBAR = 28;
  private static final int LAYOUT_FRAGMENTCONTENTFILES = 29;
  private static final int LAYOUT_FRAGMENTCONTENTMUSTREADBOTTOMBAR = 30;
  private static final int LAYOUT_FRAGMENTCONTENTMUSTREADTOPBAR = 31;
  /**
   * Indexes 1 to 50, up to LAYOUT_FRAGMENTLINKS, are all handled by the first switch in
   * getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTCONTENTREJECTEDTOPBAR = 32;
  private static final int LAYOUT_FRAGMENTCONTENTRELEATEDCONTENT = 33;
  private static final int LAYOUT_FRAGMENTCONTENTSENTIMENTFEEDBACK = 34;
  private static final int LAYOUT_FRAGMENTCONTENTTITLEBAR = 35;
  private static final int LAYOUT_FRAGMENTCONTENTTOOLBAR = 36;
  private static final int LAYOUT_FRAGMENTCONTENTTOPICS = 37;
  private static final int LAYOUT_FRAGMENTCREATERECOGNITION = 38;
  private static final int LAYOUT_FRAGMENTDASHBOARDLATEST = 39;
  private static final int LAYOUT_FRAGMENTEVENTAUTHORORGANIZERS = 40;
  private static final int LAYOUT_FRAGMENTEVENTDETAIL = 41;
  private static final int LAYOUT_FRAGMENTEVENTDETAILVIEW = 42;
  private static final int LAYOUT_FRAGMENTEVENTLOCATION = 43;
  private static final int LAYOUT_FRAGMENTEVENTRSVP = 44;
  private static final int LAYOUT_FRAGMENTEVENTTIMELOCATION = 45;
  private static final int LAYOUT_FRAGMENTEVENTTITLEBAR = 46;
  private static final int LAYOUT_FRAGMENTFAVORITECONTENT = 47;
  private static final int LAYOUT_FRAGMENTHIREANDCELEBRATION = 48;
  private static final int LAYOUT_FRAGMENTLAUNCHPADPARENT = 49;
  /**
   * Index 50 is the last one in the first switch. Index 51, the next constant, is the first one
   * that needs the localizedLayoutId > 50 branch.
   */
  private static final int LAYOUT_FRAGMENTLINKS = 50;
  private static final int LAYOUT_FRAGMENTLINKSADAPTER = 51;
  private static final int LAYOUT_FRAGMENTNEWSLETTER = 52;
  private static final int LAYOUT_FRAGMENTPAGEDETAIL = 53;
  private static final int LAYOUT_FRAGMENTPAGEDETAILVIEW = 54;
  private static final int LAYOUT_FRAGMENTPROFILEAWARD = 55;
  private static final int LAYOUT_FRAGMENTRECOGNITIONPOST = 56;
  private static final int LAYOUT_FRAGMENTSELECTAWARD = 57;
  private static final int LAYOUT_FRAGMENTSITEABOUTINFO = 58;
  private static final int LAYOUT_FRAGMENTSITECATEGORIES = 59;
  private static final int LAYOUT_FRAGMENTSITEDASHBOARDCONTENT = 60;
  private static final int LAYOUT_FRAGMENTSITEDASHBOARDFILE = 61;
  private static final int LAYOUT_FRAGMENTSITEFEATURED = 62;
  private static final int LAYOUT_FRAGMENTSITEGRIDLIST = 63;
  private static final int LAYOUT_FRAGMENTSITELISTING = 64;
  private static final int LAYOUT_FRAGMENTSITEMYSITES = 65;
  private static final int LAYOUT_FRAGMENTSITEPOPULARSITES = 66;
  private static final int LAYOUT_FRAGMENTSITERECENTLYPUBLISHED = 67;
  private static final int LAYOUT_FRAGMENTSITESDASHBOARDABOUTSITES = 68;
  private static final int LAYOUT_FRAGMENTTHANKSFEEDBACK = 69;
  private static final int LAYOUT_FRAGMENTUSERSELECTION = 70;
  private static final int LAYOUT_FRAGMENTVIDEOSEARCH = 71;
  private static final int LAYOUT_HELPFEEDBACKACTIVITY = 72;
  private static final int LAYOUT_HOMENEWFRAGMENT = 73;
  private static final int LAYOUT_ITEMPROGRESSBAR = 74;
  private static final int LAYOUT_LATESTTAGLAYOUT = 75;
  private static final int LAYOUT_LAYOUTAWARENESSBOTTOMSHEET = 76;
  private static final int LAYOUT_LAYOUTAWARENESSSUBMITLOADING = 77;
  private static final int LAYOUT_LAYOUTAWARENESSTHANKYOU = 78;
  private static final int LAYOUT_LAYOUTFULLSCREENIMAGE = 79;
  private static final int LAYOUT_LISTITEMAWARDS = 80;
  private static final int LAYOUT_LISTITEMCONTENT = 81;
  private static final int LAYOUT_LISTITEMFEEDRECOGNITION = 82;
  private static final int LAYOUT_LISTITEMHOMEBLANKVIEW = 83;
  private static final int LAYOUT_LISTITEMHOMECAROUSALMOBILESTANDARD = 84;
  private static final int LAYOUT_LISTITEMHOMECAROUSALTABLETSHOWCASE25 = 85;
  private static final int LAYOUT_LISTITEMHOMECAROUSALTABLETSHOWCASE50 = 86;
  private static final int LAYOUT_LISTITEMHOMECAROUSALTABLETSHOWCASE502 = 87;
  private static final int LAYOUT_LISTITEMHOMECAROUSALTABLETSTANDARD = 88;
  private static final int LAYOUT_LISTITEMHOMECELEBRATIONANDHIRE = 89;
  private static final int LAYOUT_LISTITEMHOMECONTENT = 90;
  private static final int LAYOUT_LISTITEMHOMECONTENTTAB = 91;
  private static final int LAYOUT_LISTITEMHOMELINKWITHIMAGES = 92;
  private static final int LAYOUT_LISTITEMHOMELINKSWITHOUTIMAGE = 93;
  private static final int LAYOUT_LISTITEMHOMEPEOPLECONTENT = 94;
  private static final int LAYOUT_LISTITEMHOMETILESITEGRID = 95;
  private static final int LAYOUT_LISTITEMRECENTLYPUBLISHED = 96;
  private static final int LAYOUT_LISTITEMSHOWALL = 97;
  private static final int LAYOUT_LISTITEMSHOWALLPEOPLE = 98;
  private static final int LAYOUT_LISTITEMSHOWALLSITEGRID = 99;
  /**
   * Index 100 closes the second switch. Every constant after it is reached only through
   * createBindingForLayout, because of the localizedLayoutId > 100 test.
   */
  private static final int LAYOUT_LISTITEMSITEABOUT = 100;
  /**
   * From here to 136, the cases live in createBindingForLayout, not inside getDataBinder itself.
   */
  private static final int LAYOUT_LISTITEMTILELINKWITHIMAGEHORIZONTAL = 101;
  private static final int LAYOUT_LISTITEMTILEMEDIA = 102;
  private static final int LAYOUT_LISTITEMUPCOMINGEVENTS = 103;
  private static final int LAYOUT_MENTIONADAPTERROW = 104;
  private static final int LAYOUT_ORGANIZERSLISTFRAGMENT = 105;
  private static final int LAYOUT_PAGECATEGORYITEM = 106;
  private static final int LAYOUT_PEOPLEADAPTER = 107;
  private static final int LAYOUT_PEOPLEAWARDLISTITEM = 108;
  private static final int LAYOUT_PEOPLEBOTTOMLAYOUT = 109;
  private static final int LAYOUT_PEOPLELISTITEMBOTTOMSHEET = 110;
  private static final int LAYOUT_PROFILEPUBLISHCONTENT = 111;
  private static final int LAYOUT_PROFILETHREEDOTOPTIONSLAYOUT = 112;
  private static final int LAYOUT_RECOGNIZEUSERLISTITEM = 113;
  private static final int LAYOUT_SENTIMENTFRAGMENTTHANKSFEEDBACK = 114;
  private static final int LAYOUT_SFALBUMIMAGEATTACHMENTITEM = 115;
  private static final int LAYOUT_SFALBUMIMAGEATTACHMENTVIEWPAGERITEM = 116;
  private static final int LAYOUT_SITECATEGORYITEM = 117;
  private static final int LAYOUT_SITECONTENTITEMSLIST = 118;
  private static final int LAYOUT_SITECONTENTTABFILTERLAYOUT = 119;
  private static final int LAYOUT_SITEFILEROW = 120;
  private static final int LAYOUT_SITELISTFRAGMENT = 121;
  private static final int LAYOUT_SKELETONALBUMDETAIL = 122;
  private static final int LAYOUT_SKELETONCONTENT = 123;
  private static final int LAYOUT_SKELETONEVENTDETAIL = 124;
  private static final int LAYOUT_SKELETONFAVORITEFILES = 125;
  private static final int LAYOUT_SKELETONHOME = 126;
  private static final int LAYOUT_SKELETONLAUNCHPAD = 127;
  private static final int LAYOUT_SKELETONLAYOUTMUSTREADSECTION = 128;
  private static final int LAYOUT_SKELETONNOTIFICATION = 129;
  private static final int LAYOUT_SKELETONPAGEDETAIL = 130;
  private static final int LAYOUT_SKELETONPEOPLEFAVORITE = 131;
  private static final int LAYOUT_SKELETONSITE = 132;
  private static final int LAYOUT_SKELETONSITEGRIDS = 133;
  private static final int LAYOUT_SKELETONSITELIST = 134;
  private static final int LAYOUT_VIDEOSEARCHDETAILROW = 135;
  /**
   * Comes last and out of alphabetical order, but 136 still falls in the above-100 range, so its
   * case sits at the end of createBindingForLayout. A new layout would take 137 and a matching
   * case there, plus an entry in the static block.
   */
  private static final int LAYOUT_NEWSLETTERHEADERLAYOUT = 136;

  // Maps layout resource ids to the internal indexes used by getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(135);

  static {
    // Each put keys the table by the platform resource id. SparseIntArray.get returns 0 for a key
    // that was never put, and getDataBinder and getLayoutId both read 0 as not this module's
    // layout. Putting the same resource id twice would keep only the later index.
    layoutIds.put(R.layout.activity_album_attachment, LAYOUT_ACTIVITYALBUMATTACHMENT);
    layoutIds.put(R.layout.activity_favourites, LAYOUT_ACTIVITYFAVOURITES);
    layoutIds.put(R.layout.activity_fullscreen_view, LAYOUT_ACTIVITYFULLSCREENVIEW);
    layoutIds.put(R.layout.activity_home_show_all, LAYOUT_ACTIVITYHOMESHOWALL);
    layoutIds.put(R.layout.activity_kaltura_video, LAYOUT_ACTIVITYKALTURAVIDEO);
    layoutIds.put(R.layout.activity_left_people_drawer, LAYOUT_ACTIVITYLEFTPEOPLEDRAWER);
    layoutIds.put(R.layout.activity_site_membership_request, LAYOUT_ACTIVITYSITEMEMBERSHIPREQUEST);
    layoutIds.put(R.layout.activity_zeus_login, LAYOUT_ACTIVITYZEUSLOGIN);
    layoutIds.put(R.layout.award_layout, LAYOUT_AWARDLAYOUT);
    layoutIds.put(R.layout.carousal_recycler_view, LAYOUT_CAROUSALRECYCLERVIEW);
    layoutIds.put(R.layout.content_adapter_layout_newdesign, LAYOUT_CONTENTADAPTERLAYOUTNEWDESIGN);
    layoutIds.put(R.layout.content_detail_comprehension_check_layout, LAYOUT_CONTENTDETAILCOMPREHENSIONCHECKLAYOUT);
    layoutIds.put(R.layout.content_list_fragment, LAYOUT_CONTENTLISTFRAGMENT);
    layoutIds.put(R.layout.favourites_files_adapter_row, LAYOUT_FAVOURITESFILESADAPTERROW);
    layoutIds.put(R.layout.feed_images_videolayout, LAYOUT_FEEDIMAGESVIDEOLAYOUT);
    layoutIds.put(R.layout.file_detail_edit_detail, LAYOUT_FILEDETAILEDITDETAIL);
    layoutIds.put(R.layout.file_detail_external, LAYOUT_FILEDETAILEXTERNAL);
    layoutIds.put(R.layout.files_feed_layout, LAYOUT_FILESFEEDLAYOUT);
    layoutIds.put(R.layout.fragment_apps, LAYOUT_FRAGMENTAPPS);
    layoutIds.put(R.layout.fragment_apps_adapter, LAYOUT_FRAGMENTAPPSADAPTER);
    layoutIds.put(R.layout.fragment_common_listing, LAYOUT_FRAGMENTCOMMONLISTING);
    layoutIds.put(R.layout.fragment_common_listing_content, LAYOUT_FRAGMENTCOMMONLISTINGCONTENT);
    layoutIds.put(R.layout.fragment_common_listing_files, LAYOUT_FRAGMENTCOMMONLISTINGFILES);
    layoutIds.put(R.layout.fragment_common_listing_people, LAYOUT_FRAGMENTCOMMONLISTINGPEOPLE);
    layoutIds.put(R.layout.fragment_content_album_list, LAYOUT_FRAGMENTCONTENTALBUMLIST);
    layoutIds.put(R.layout.fragment_content_approve_reject, LAYOUT_FRAGMENTCONTENTAPPROVEREJECT);
    layoutIds.put(R.layout.fragment_content_attached_files_list, LAYOUT_FRAGMENTCONTENTATTACHEDFILESLIST);
    layoutIds.put(R.layout.fragment_content_bottombar, LAYOUT_FRAGMENTCONTENTBOTTOMBAR);
    layoutIds.put(R.layout.fragment_content_files, LAYOUT_FRAGMENTCONTENTFILES);
    // These two layout resources are paired with the MUSTREAD-named constants 30 and 31. Dispatch
    // goes purely by the number, so the constant names have no effect on which binding is built.
    layoutIds.put(R.layout.fragment_content_norneto_bottombar, LAYOUT_FRAGMENTCONTENTMUSTREADBOTTOMBAR);
    layoutIds.put(R.layout.fragment_content_norneto_topbar, LAYOUT_FRAGMENTCONTENTMUSTREADTOPBAR);
    layoutIds.put(R.layout.fragment_content_rejected_topbar, LAYOUT_FRAGMENTCONTENTREJECTEDTOPBAR);
    layoutIds.put(R.layout.fragment_content_releated_content, LAYOUT_FRAGMENTCONTENTRELEATEDCONTENT);
    layoutIds.put(R.layout.fragment_content_sentiment_feedback, LAYOUT_FRAGMENTCONTENTSENTIMENTFEEDBACK);
    layoutIds.put(R.layout.fragment_content_titlebar, LAYOUT_FRAGMENTCONTENTTITLEBAR);
    layoutIds.put(R.layout.fragment_content_toolbar, LAYOUT_FRAGMENTCONTENTTOOLBAR);
    layoutIds.put(R.layout.fragment_content_topics, LAYOUT_FRAGMENTCONTENTTOPICS);
    layoutIds.put(R.layout.fragment_create_recognition, LAYOUT_FRAGMENTCREATERECOGNITION);
    layoutIds.put(R.layout.fragment_dashboard_latest, LAYOUT_FRAGMENTDASHBOARDLATEST);
    layoutIds.put(R.layout.fragment_event_author_organizers, LAYOUT_FRAGMENTEVENTAUTHORORGANIZERS);
    layoutIds.put(R.layout.fragment_event_detail, LAYOUT_FRAGMENTEVENTDETAIL);
    layoutIds.put(R.layout.fragment_event_detail_view, LAYOUT_FRAGMENTEVENTDETAILVIEW);
    layoutIds.put(R.layout.fragment_event_location, LAYOUT_FRAGMENTEVENTLOCATION);
    layoutIds.put(R.layout.fragment_event_rsvp, LAYOUT_FRAGMENTEVENTRSVP);
    layoutIds.put(R.layout.fragment_event_time_location, LAYOUT_FRAGMENTEVENTTIMELOCATION);
    layoutIds.put(R.layout.fragment_event_titlebar, LAYOUT_FRAGMENTEVENTTITLEBAR);
    layoutIds.put(R.layout.fragment_favorite_content, LAYOUT_FRAGMENTFAVORITECONTENT);
    layoutIds.put(R.layout.fragment_hire_and_celebration, LAYOUT_FRAGMENTHIREANDCELEBRATION);
    layoutIds.put(R.layout.fragment_launchpad_parent, LAYOUT_FRAGMENTLAUNCHPADPARENT);
    layoutIds.put(R.layout.fragment_links, LAYOUT_FRAGMENTLINKS);
    layoutIds.put(R.layout.fragment_links_adapter, LAYOUT_FRAGMENTLINKSADAPTER);
    layoutIds.put(R.layout.fragment_newsletter, LAYOUT_FRAGMENTNEWSLETTER);
    layoutIds.put(R.layout.fragment_page_detail, LAYOUT_FRAGMENTPAGEDETAIL);
    layoutIds.put(R.layout.fragment_page_detail_view, LAYOUT_FRAGMENTPAGEDETAILVIEW);
    layoutIds.put(R.layout.fragment_profile_award, LAYOUT_FRAGMENTPROFILEAWARD);
    layoutIds.put(R.layout.fragment_recognition_post, LAYOUT_FRAGMENTRECOGNITIONPOST);
    layoutIds.put(R.layout.fragment_select_award, LAYOUT_FRAGMENTSELECTAWARD);
    layoutIds.put(R.layout.fragment_site_about_info, LAYOUT_FRAGMENTSITEABOUTINFO);
    layoutIds.put(R.layout.fragment_site_categories, LAYOUT_FRAGMENTSITECATEGORIES);
    layoutIds.put(R.layout.fragment_site_dashboard_content, LAYOUT_FRAGMENTSITEDASHBOARDCONTENT);
    layoutIds.put(R.layout.fragment_site_dashboard_file, LAYOUT_FRAGMENTSITEDASHBOARDFILE);
    layoutIds.put(R.layout.fragment_site_featured, LAYOUT_FRAGMENTSITEFEATURED);
    layoutIds.put(R.layout.fragment_site_grid_list, LAYOUT_FRAGMENTSITEGRIDLIST);
    layoutIds.put(R.layout.fragment_site_listing, LAYOUT_FRAGMENTSITELISTING);
    layoutIds.put(R.layout.fragment_site_mysites, LAYOUT_FRAGMENTSITEMYSITES);
    layoutIds.put(R.layout.fragment_site_popularsites, LAYOUT_FRAGMENTSITEPOPULARSITES);
    layoutIds.put(R.layout.fragment_site_recently_published, LAYOUT_FRAGMENTSITERECENTLYPUBLISHED);
    layoutIds.put(R.layout.fragment_sites_dashboard_about_sites, LAYOUT_FRAGMENTSITESDASHBOARDABOUTSITES);
    layoutIds.put(R.layout.fragment_thanks_feedback, LAYOUT_FRAGMENTTHANKSFEEDBACK);
    layoutIds.put(R.layout.fragment_user_selection, LAYOUT_FRAGMENTUSERSELECTION);
    layoutIds.put(R.layout.fragment_video_search, LAYOUT_FRAGMENTVIDEOSEARCH);
    layoutIds.put(R.layout.help_feedback_activity, LAYOUT_HELPFEEDBACKACTIVITY);
    layoutIds.put(R.layout.home_new_fragment, LAYOUT_HOMENEWFRAGMENT);
    layoutIds.put(R.layout.item_progress_bar, LAYOUT_ITEMPROGRESSBAR);
    layoutIds.put(R.layout.latest_tag_layout, LAYOUT_LATESTTAGLAYOUT);
    layoutIds.put(R.layout.layout_awareness_bottom_sheet, LAYOUT_LAYOUTAWARENESSBOTTOMSHEET);
    layoutIds.put(R.layout.layout_awareness_submit_loading, LAYOUT_LAYOUTAWARENESSSUBMITLOADING);
    layoutIds.put(R.layout.layout_awareness_thank_you, LAYOUT_LAYOUTAWARENESSTHANKYOU);
    layoutIds.put(R.layout.layout_fullscreen_image, LAYOUT_LAYOUTFULLSCREENIMAGE);
    layoutIds.put(R.layout.list_item_awards, LAYOUT_LISTITEMAWARDS);
    layoutIds.put(R.layout.list_item_content, LAYOUT_LISTITEMCONTENT);
    layoutIds.put(R.layout.list_item_feed_recognition, LAYOUT_LISTITEMFEEDRECOGNITION);
    layoutIds.put(R.layout.list_item_home_blank_view, LAYOUT_LISTITEMHOMEBLANKVIEW);
    // The carousel layouts take five separate indexes, 84 to 88, one per resource name. Each has
    // its own case and binding class even where the names differ only by a suffix.
    layoutIds.put(R.layout.list_item_home_carousal_mobile_standard, LAYOUT_LISTITEMHOMECAROUSALMOBILESTANDARD);
    layoutIds.put(R.layout.list_item_home_carousal_tablet_showcase_25, LAYOUT_LISTITEMHOMECAROUSALTABLETSHOWCASE25);
    layoutIds.put(R.layout.list_item_home_carousal_tablet_showcase_50, LAYOUT_LISTITEMHOMECAROUSALTABLETSHOWCASE50);
    layoutIds.put(R.layout.list_item_home_carousal_tablet_showcase_50_2, LAYOUT_LISTITEMHOMECAROUSALTABLETSHOWCASE502);
    layoutIds.put(R.layout.list_item_home_carousal_tablet_standard, LAYOUT_LISTITEMHOMECAROUSALTABLETSTANDARD);
    layoutIds.put(R.layout.list_item_home_celebration_and_hire, LAYOUT_LISTITEMHOMECELEBRATIONANDHIRE);
    layoutIds.put(R.layout.list_item_home_content, LAYOUT_LISTITEMHOMECONTENT);
    layoutIds.put(R.layout.list_item_home_content_tab, LAYOUT_LISTITEMHOMECONTENTTAB);
    layoutIds.put(R.layout.list_item_home_link_with_images, LAYOUT_LISTITEMHOMELINKWITHIMAGES);
    layoutIds.put(R.layout.list_item_home_links_without_image, LAYOUT_LISTITEMHOMELINKSWITHOUTIMAGE);
    layoutIds.put(R.layout.list_item_home_people_content, LAYOUT_LISTITEMHOMEPEOPLECONTENT);
    layoutIds.put(R.layout.list_item_home_tile_site_grid, LAYOUT_LISTITEMHOMETILESITEGRID);
    layoutIds.put(R.layout.list_item_recently_published, LAYOUT_LISTITEMRECENTLYPUBLISHED);
    layoutIds.put(R.layout.list_item_show_all, LAYOUT_LISTITEMSHOWALL);
    layoutIds.put(R.layout.list_item_show_all_people, LAYOUT_LISTITEMSHOWALLPEOPLE);
    layoutIds.put(R.layout.list_item_show_all_site_grid, LAYOUT_LISTITEMSHOWALLSITEGRID);
    layoutIds.put(R.layout.list_item_site_about, LAYOUT_LISTITEMSITEABOUT);
    layoutIds.put(R.layout.list_item_tile_link_with_image_horizontal, LAYOUT_LISTITEMTILELINKWITHIMAGEHORIZONTAL);
    layoutIds.put(R.layout.list_item_tile_media, LAYOUT_LISTITEMTILEMEDIA);
    layoutIds.put(R.layout.list_item_upcoming_events, LAYOUT_LISTITEMUPCOMINGEVENTS);
    layoutIds.put(R.layout.mention_adapter_row, LAYOUT_MENTIONADAPTERROW);
    layoutIds.put(R.layout.organizers_list_fragment, LAYOUT_ORGANIZERSLISTFRAGMENT);
    layoutIds.put(R.layout.page_category_item, LAYOUT_PAGECATEGORYITEM);
    layoutIds.put(R.layout.people_adapter, LAYOUT_PEOPLEADAPTER);
    layoutIds.put(R.layout.people_award_list_item, LAYOUT_PEOPLEAWARDLISTITEM);
    layoutIds.put(R.layout.people_bottom_layout, LAYOUT_PEOPLEBOTTOMLAYOUT);
    layoutIds.put(R.layout.people_list_item_bottom_sheet, LAYOUT_PEOPLELISTITEMBOTTOMSHEET);
    layoutIds.put(R.layout.profile_publish_content, LAYOUT_PROFILEPUBLISHCONTENT);
    layoutIds.put(R.layout.profile_three_dot_options_layout, LAYOUT_PROFILETHREEDOTOPTIONSLAYOUT);
    layoutIds.put(R.layout.recognize_user_list_item, LAYOUT_RECOGNIZEUSERLISTITEM);
    layoutIds.put(R.layout.sentiment_fragment_thanks_feedback, LAYOUT_SENTIMENTFRAGMENTTHANKSFEEDBACK);
    layoutIds.put(R.layout.sf_album_image_attachment_item, LAYOUT_SFALBUMIMAGEATTACHMENTITEM);
    layoutIds.put(R.layout.sf_album_image_attachment_viewpager_item, LAYOUT_SFALBUMIMAGEATTACHMENTVIEWPAGERITEM);
    layoutIds.put(R.layout.site_category_item, LAYOUT_SITECATEGORYITEM);
    layoutIds.put(R.layout.site_content_items_list, LAYOUT_SITECONTENTITEMSLIST);
    layoutIds.put(R.layout.site_content_tab_filter_layout, LAYOUT_SITECONTENTTABFILTERLAYOUT);
    layoutIds.put(R.layout.site_file_row, LAYOUT_SITEFILEROW);
    layoutIds.put(R.layout.site_list_fragment, LAYOUT_SITELISTFRAGMENT);
    layoutIds.put(R.layout.skeleton_album_detail, LAYOUT_SKELETONALBUMDETAIL);
    layoutIds.put(R.layout.skeleton_content, LAYOUT_SKELETONCONTENT);
    layoutIds.put(R.layout.skeleton_event_detail, LAYOUT_SKELETONEVENTDETAIL);
    layoutIds.put(R.layout.skeleton_favorite_files, LAYOUT_SKELETONFAVORITEFILES);
    layoutIds.put(R.layout.skeleton_home, LAYOUT_SKELETONHOME);
    layoutIds.put(R.layout.skeleton_launchpad, LAYOUT_SKELETONLAUNCHPAD);
    layoutIds.put(R.layout.skeleton_layout_must_read_section, LAYOUT_SKELETONLAYOUTMUSTREADSECTION);
    layoutIds.put(R.layout.skeleton_notification, LAYOUT_SKELETONNOTIFICATION);
    layoutIds.put(R.layout.skeleton_page_detail, LAYOUT_SKELETONPAGEDETAIL);
    layoutIds.put(R.layout.skeleton_people_favorite, LAYOUT_SKELETONPEOPLEFAVORITE);
    layoutIds.put(R.layout.skeleton_site, LAYOUT_SKELETONSITE);
    layoutIds.put(R.layout.skeleton_site_grids, LAYOUT_SKELETONSITEGRIDS);
    layoutIds.put(R.layout.skeleton_site_list, LAYOUT_SKELETONSITELIST);
    layoutIds.put(R.layout.video_search_detail_row, LAYOUT_VIDEOSEARCHDETAILROW);
    // The last put gives newsletter_header_layout index 136. Its position in this block does not
    // matter, since lookups go by key and not by insertion order.
    layoutIds.put(R.layout.newsletter_header_layout, LAYOUT_NEWSLETTERHEADERLAYOUT);
  }

  /**
   * Lists the mappers that handle layouts outside this table, so layouts from those libraries and
   * modules resolve through their own mapper and not this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below. A fresh list is returned on each call, so a
    // caller may change it without touching the next result.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each dependency is built new here with its no-argument constructor, so no instance is shared
    // between calls of collectDependencies.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.skydoves.balloon.DataBinderMapperImpl());
    result.add(new com.oblalin.aurora.commons.DataBinderMapperImpl());
    result.add(new com.oblalin.aurora.surveys.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. It maps layoutId to its dense index, requires a
   * non-null tag on the root view, and then finds the case for that index in one of three places.
   * Example: R.layout.site_file_row maps to 120; it passes the first switch and the second switch
   * without a match, then goes to createBindingForLayout, which sees the tag
   * "layout/site_file_row_0" and returns FileItemBinding2. A layout id not in layoutIds gives 0
   * and skips straight to the final null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a resource id that this module never put into the table, get returns 0. That skips the
    // whole block and reaches return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive index is checked against the view's tag. A foreign layout never has its tag
    // read, so its view may carry no tag at all without any error.
    if(localizedLayoutId > 0) {
      // Data binding marks the root of an inflated layout with a tag naming the resource folder
      // and the layout. Reading it here lets a layout with several variants choose the binding
      // class that matches the variant actually inflated.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as a hard error rather than null.
      // Returning null would let a caller go on as if some other mapper owned the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Indexes 1 to 50 are resolved here. Every case below either returns or throws, so control
      // only gets past this switch when the index is above 50 and has no case in it.
      switch(localizedLayoutId) {
        // Index 1. Each case accepts one exact tag string. Comparing with literal.equals(tag)
        // means a tag that is not a String, or is any other text, fails the check and goes to the
        // exception.
        case  LAYOUT_ACTIVITYALBUMATTACHMENT: {
          // The _0 suffix is part of the expected tag, so a view whose tag names the same layout
          // with a different suffix is rejected.
          if ("layout/activity_album_attachment_0".equals(tag)) {
            return new AlbumBinding(bindingComponent, view);
          }
          // The message carries the received tag, so a log shows which layout or variant was
          // actually inflated in place of activity_album_attachment. A mismatch throws rather than
          // falling through to later cases.
          throw new IllegalArgumentException("The tag for activity_album_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVOURITES: {
          if ("layout/activity_favourites_0".equals(tag)) {
            return new TabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_favourites is invalid. Received: " + tag);
        }
        // Index 3. The binding class here is the Impl type, but the check and the throw follow the
        // same pattern as the plain classes around it.
        case  LAYOUT_ACTIVITYFULLSCREENVIEW: {
          if ("layout/activity_fullscreen_view_0".equals(tag)) {
            return new AlbumDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreen_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESHOWALL: {
          if ("layout/activity_home_show_all_0".equals(tag)) {
            return new TabsActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_show_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKALTURAVIDEO: {
          if ("layout/activity_kaltura_video_0".equals(tag)) {
            return new VideoPlayerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_kaltura_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEFTPEOPLEDRAWER: {
          if ("layout/activity_left_people_drawer_0".equals(tag)) {
            return new PrivateSiteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_left_people_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSITEMEMBERSHIPREQUEST: {
          if ("layout/activity_site_membership_request_0".equals(tag)) {
            return new SiteRequestItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_site_membership_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZEUSLOGIN: {
          if ("layout/activity_zeus_login_0".equals(tag)) {
            return new OnboardingLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_zeus_login is invalid. Received: " + tag);
        }
        case  LAYOUT_AWARDLAYOUT: {
          if ("layout/award_layout_0".equals(tag)) {
            return new AwardRecognitionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for award_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CAROUSALRECYCLERVIEW: {
          if ("layout/carousal_recycler_view_0".equals(tag)) {
            return new CarouselBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carousal_recycler_view is invalid. Received: " + tag);
        }
        // Index 11 is one of the four layouts with two accepted variants. The sw600dp tag is
        // tested first and builds EventItemBinding3; the plain "layout/" tag builds
        // EventItemBinding2. The same index therefore yields different binding classes depending
        // on which resource folder the view came from.
        case  LAYOUT_CONTENTADAPTERLAYOUTNEWDESIGN: {
          // A view inflated from the sw600dp resource folder carries this prefix in its tag.
          // Without this check such a view would fail the plain comparison below and throw.
          if ("layout-sw600dp/content_adapter_layout_newdesign_0".equals(tag)) {
            return new EventItemBinding3(bindingComponent, view);
          }
          if ("layout/content_adapter_layout_newdesign_0".equals(tag)) {
            return new EventItemBinding2(bindingComponent, view);
          }
          // Only reached when the tag matches neither variant, for example a tag written for
          // another layout on a view passed with this layout id.
          throw new IllegalArgumentException("The tag for content_adapter_layout_newdesign is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDETAILCOMPREHENSIONCHECKLAYOUT: {
          if ("layout/content_detail_comprehension_check_layout_0".equals(tag)) {
            return new AwarenessCheckBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_detail_comprehension_check_layout is invalid. Received: " + tag);
        }
        // Index 13. Its binding is ContentListBinding, whose class name does not follow the layout
        // name; the pairing is fixed only by this case.
        case  LAYOUT_CONTENTLISTFRAGMENT: {
          if ("layout/content_list_fragment_0".equals(tag)) {
            return new ContentListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVOURITESFILESADAPTERROW: {
          if ("layout/favourites_files_adapter_row_0".equals(tag)) {
            return new FileItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for favourites_files_adapter_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDIMAGESVIDEOLAYOUT: {
          if ("layout/feed_images_videolayout_0".equals(tag)) {
            return new ImageGridBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feed_images_videolayout is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEDETAILEDITDETAIL: {
          if ("layout/file_detail_edit_detail_0".equals(tag)) {
            return new CreateFileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for file_detail_edit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEDETAILEXTERNAL: {
          if ("layout/file_detail_external_0".equals(tag)) {
            return new WebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for file_detail_external is invalid. Received: " + tag);
        }
        case  LAYOUT_FILESFEEDLAYOUT: {
          if ("layout/files_feed_layout_0".equals(tag)) {
            return new FileListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for files_feed_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPS: {
          if ("layout/fragment_apps_0".equals(tag)) {
            return new FeedListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPSADAPTER: {
          if ("layout/fragment_apps_adapter_0".equals(tag)) {
            return new AppCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apps_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONLISTING: {
          if ("layout/fragment_common_listing_0".equals(tag)) {
            return new MainListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONLISTINGCONTENT: {
          if ("layout/fragment_common_listing_content_0".equals(tag)) {
            return new PullRefreshFeedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_listing_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONLISTINGFILES: {
          if ("layout/fragment_common_listing_files_0".equals(tag)) {
            return new FavoriteFilesBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_listing_files is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONLISTINGPEOPLE: {
          if ("layout/fragment_common_listing_people_0".equals(tag)) {
            return new PeopleFavoriteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_listing_people is invalid. Received: " + tag);
        }
        // Index 25 builds an Impl class. Which of a layout's bindings is named Impl makes no
        // difference to the dispatch, which only checks the tag.
        case  LAYOUT_FRAGMENTCONTENTALBUMLIST: {
          if ("layout/fragment_content_album_list_0".equals(tag)) {
            return new ExpandableGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_album_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTAPPROVEREJECT: {
          if ("layout/fragment_content_approve_reject_0".equals(tag)) {
            return new ApprovalButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_approve_reject is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTATTACHEDFILESLIST: {
          if ("layout/fragment_content_attached_files_list_0".equals(tag)) {
            return new FilesListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_attached_files_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTBOTTOMBAR: {
          if ("layout/fragment_content_bottombar_0".equals(tag)) {
            return new PostActionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_bottombar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTFILES: {
          if ("layout/fragment_content_files_0".equals(tag)) {
            return new FilesListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_files is invalid. Received: " + tag);
        }
        // Index 30, one of the MUSTREAD-named constants, accepts the norneto bottombar tag and
        // builds NorneToBinding. Index 31 below builds NorneToBindingImpl for the topbar, so the
        // two related bindings stay apart because their layouts differ.
        case  LAYOUT_FRAGMENTCONTENTMUSTREADBOTTOMBAR: {
          if ("layout/fragment_content_norneto_bottombar_0".equals(tag)) {
            return new NorneToBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_norneto_bottombar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTMUSTREADTOPBAR: {
          if ("layout/fragment_content_norneto_topbar_0".equals(tag)) {
            return new NorneToBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_norneto_topbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTREJECTEDTOPBAR: {
          if ("layout/fragment_content_rejected_topbar_0".equals(tag)) {
            return new RejectUserTopBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_rejected_topbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTRELEATEDCONTENT: {
          if ("layout/fragment_content_releated_content_0".equals(tag)) {
            return new RelatedContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_releated_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTSENTIMENTFEEDBACK: {
          if ("layout/fragment_content_sentiment_feedback_0".equals(tag)) {
            return new SentimentQuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_sentiment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTTITLEBAR: {
          if ("layout/fragment_content_titlebar_0".equals(tag)) {
            return new AlbumScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTTOOLBAR: {
          if ("layout/fragment_content_toolbar_0".equals(tag)) {
            return new ToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTTOPICS: {
          if ("layout/fragment_content_topics_0".equals(tag)) {
            return new TopicsHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_topics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATERECOGNITION: {
          if ("layout/fragment_create_recognition_0".equals(tag)) {
            return new MentionReplyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_recognition is invalid. Received: " + tag);
        }
        // Index 39 also has two variants, but here the plain tag is tested before the sw600dp one.
        // The order of the two tests does not change the result, since a tag can equal only one of
        // the strings.
        case  LAYOUT_FRAGMENTDASHBOARDLATEST: {
          if ("layout/fragment_dashboard_latest_0".equals(tag)) {
            return new HomeFragmentBinding(bindingComponent, view);
          }
          // With a sw600dp tag this returns HomeFragmentBinding2, a different class from the phone
          // variant above. Code that casts the result must therefore allow for either type.
          if ("layout-sw600dp/fragment_dashboard_latest_0".equals(tag)) {
            return new HomeFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_latest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTAUTHORORGANIZERS: {
          if ("layout/fragment_event_author_organizers_0".equals(tag)) {
            return new FragmentEventAuthorOrganizersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_author_organizers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTDETAIL: {
          if ("layout/fragment_event_detail_0".equals(tag)) {
            return new FragmentEventDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTDETAILVIEW: {
          if ("layout/fragment_event_detail_view_0".equals(tag)) {
            return new ContentDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTLOCATION: {
          if ("layout/fragment_event_location_0".equals(tag)) {
            return new LocationDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTRSVP: {
          if ("layout/fragment_event_rsvp_0".equals(tag)) {
            return new RsvpQuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_rsvp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTTIMELOCATION: {
          if ("layout/fragment_event_time_location_0".equals(tag)) {
            return new EventInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_time_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTTITLEBAR: {
          if ("layout/fragment_event_titlebar_0".equals(tag)) {
            return new EventDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITECONTENT: {
          if ("layout/fragment_favorite_content_0".equals(tag)) {
            return new DetailRefreshBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIREANDCELEBRATION: {
          if ("layout/fragment_hire_and_celebration_0".equals(tag)) {
            return new PeopleListBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hire_and_celebration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAUNCHPADPARENT: {
          if ("layout/fragment_launchpad_parent_0".equals(tag)) {
            return new HomeTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_launchpad_parent is invalid. Received: " + tag);
        }
        // Index 50, the highest value this first switch handles. A tag mismatch throws here as it
        // does for every other case.
        case  LAYOUT_FRAGMENTLINKS: {
          if ("layout/fragment_links_0".equals(tag)) {
            return new RefreshListBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_links is invalid. Received: " + tag);
        }
      }
      // Any index from 1 to 50 has already returned or thrown by this point, so this test only
      // filters out indexes that are still unhandled. An index of 51 or more enters the second
      // switch.
      if(localizedLayoutId > 50) {
        // Indexes 51 to 100 are resolved here. As in the first switch, each case ends in return or
        // throw, so only indexes above 100 get past it.
        switch(localizedLayoutId) {
          // Index 51 is the lowest case in this switch.
          case  LAYOUT_FRAGMENTLINKSADAPTER: {
            if ("layout/fragment_links_adapter_0".equals(tag)) {
              return new SiteCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_links_adapter is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWSLETTER: {
            if ("layout/fragment_newsletter_0".equals(tag)) {
              return new WebViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_newsletter is invalid. Received: " + tag);
          }
          // Index 53. FragmentPageDetailBinding is named after its layout, while its neighbour at
          // index 54 builds ContentDetailBinding for fragment_page_detail_view.
          case  LAYOUT_FRAGMENTPAGEDETAIL: {
            if ("layout/fragment_page_detail_0".equals(tag)) {
              return new FragmentPageDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_page_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPAGEDETAILVIEW: {
            if ("layout/fragment_page_detail_view_0".equals(tag)) {
              return new ContentDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_page_detail_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROFILEAWARD: {
            if ("layout/fragment_profile_award_0".equals(tag)) {
              return new AwardListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile_award is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRECOGNITIONPOST: {
            if ("layout/fragment_recognition_post_0".equals(tag)) {
              return new AwardsListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recognition_post is invalid. Received: " + tag);
          }
          // Index 57 pairs the select-award layout with PeopleSearchBinding. Index 70,
          // fragment_user_selection, builds PeopleSearchBindingImpl instead, so the two layouts
          // share a base name but not a class.
          case  LAYOUT_FRAGMENTSELECTAWARD: {
            if ("layout/fragment_select_award_0".equals(tag)) {
              return new PeopleSearchBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_award is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSITEABOUTINFO: {
            if ("layout/fragment_site_about_info_0".equals(tag)) {
              return new SiteAboutBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_site_about_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSITECATEGORIES: {
            if ("layout/fragment_site_categories_0".equals(tag)) {
              return new SiteSearchBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_site_categories is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSITEDASHBOARDCONTENT: {
            if ("layout/fragment_site_dashboard_content_0".equals(tag)) {
              return new FavoriteFilesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_site_dashboard_content is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSITEDASHBOARDFILE: {
            if ("layout/fragment_site_dashboard_file_0".equals(tag)) {
              return new FavoriteFilesBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_site_dashboard_file is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSITEFEATURED: {
            if ("layout/fragment_site_featured_0".equals(tag)) {
              return new SiteItemBinding7(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_site_featured is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSITEGRIDLIST: {
            if ("layout/fragment_site_grid_list_0".equals(tag)) {
              return new SiteFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_site_grid_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSITELISTING: {
            if ("layout/fragment_site_listing_0".equals(tag)) {
              return new SiteListBinding6(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_site_listing is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSITEMYSITES: {
            if ("layout/fragment_site_mysites_0".equals(tag)) {
              return new SiteListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_site_mysites is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSITEPOPULARSITES: {
            if ("layout/fragment_site_popularsites_0".equals(tag)) {
              return new ShowAllSectionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_site_popularsites is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSITERECENTLYPUBLISHED: {
            if ("layout/fragment_site_recently_published_0".equals(tag)) {
              return new SiteListItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_site_recently_published is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSITESDASHBOARDABOUTSITES: {
            if ("layout/fragment_sites_dashboard_about_sites_0".equals(tag)) {
              return new SiteDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sites_dashboard_about_sites is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTHANKSFEEDBACK: {
            if ("layout/fragment_thanks_feedback_0".equals(tag)) {
              return new QuestionResponseBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_thanks_feedback is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUSERSELECTION: {
            if ("layout/fragment_user_selection_0".equals(tag)) {
              return new PeopleSearchBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_selection is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVIDEOSEARCH: {
            if ("layout/fragment_video_search_0".equals(tag)) {
              return new RefreshListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_video_search is invalid. Received: " + tag);
          }
          case  LAYOUT_HELPFEEDBACKACTIVITY: {
            if ("layout/help_feedback_activity_0".equals(tag)) {
              return new HelpFeedbackBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for help_feedback_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMENEWFRAGMENT: {
            if ("layout/home_new_fragment_0".equals(tag)) {
              return new HomeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_new_fragment is invalid. Received: " + tag);
          }
          // Index 74. item_progress_bar builds ProgressBindingImpl, and only its plain "layout/"
          // tag is accepted.
          case  LAYOUT_ITEMPROGRESSBAR: {
            if ("layout/item_progress_bar_0".equals(tag)) {
              return new ProgressBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_progress_bar is invalid. Received: " + tag);
          }
          case  LAYOUT_LATESTTAGLAYOUT: {
            if ("layout/latest_tag_layout_0".equals(tag)) {
              return new FavouriteMembershipBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for latest_tag_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTAWARENESSBOTTOMSHEET: {
            if ("layout/layout_awareness_bottom_sheet_0".equals(tag)) {
              return new AwarenessCheckBottomSheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_awareness_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTAWARENESSSUBMITLOADING: {
            if ("layout/layout_awareness_submit_loading_0".equals(tag)) {
              return new BottomSheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_awareness_submit_loading is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTAWARENESSTHANKYOU: {
            if ("layout/layout_awareness_thank_you_0".equals(tag)) {
              return new QuizResultBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_awareness_thank_you is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFULLSCREENIMAGE: {
            if ("layout/layout_fullscreen_image_0".equals(tag)) {
              return new VideoPlayerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_fullscreen_image is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMAWARDS: {
            if ("layout/list_item_awards_0".equals(tag)) {
              return new AwardItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_awards is invalid. Received: " + tag);
          }
          // Index 81 is the third two-variant layout. Worked example: the tag
          // "layout-sw600dp/list_item_content_0" returns ContentItemBinding4, the tag
          // "layout/list_item_content_0" returns ContentItemBinding3, and any other tag throws.
          case  LAYOUT_LISTITEMCONTENT: {
            if ("layout-sw600dp/list_item_content_0".equals(tag)) {
              return new ContentItemBinding4(bindingComponent, view);
            }
            // The phone variant is tested second. The order is only for readability, since the two
            // strings cannot both equal the same tag.
            if ("layout/list_item_content_0".equals(tag)) {
              return new ContentItemBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_content is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMFEEDRECOGNITION: {
            if ("layout/list_item_feed_recognition_0".equals(tag)) {
              return new FeedCardBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_feed_recognition is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMHOMEBLANKVIEW: {
            if ("layout/list_item_home_blank_view_0".equals(tag)) {
              return new SimpleConstraintBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_home_blank_view is invalid. Received: " + tag);
          }
          // Indexes 84 to 88 each accept exactly one tag and build a different carousel binding
          // class. Passing the wrong carousel layout id with a view inflated from another carousel
          // layout fails the tag test and throws.
          case  LAYOUT_LISTITEMHOMECAROUSALMOBILESTANDARD: {
            if ("layout/list_item_home_carousal_mobile_standard_0".equals(tag)) {
              return new HomeCarouselItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_home_carousal_mobile_standard is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMHOMECAROUSALTABLETSHOWCASE25: {
            if ("layout/list_item_home_carousal_tablet_showcase_25_0".equals(tag)) {
              return new HomeCarouselItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_home_carousal_tablet_showcase_25 is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMHOMECAROUSALTABLETSHOWCASE50: {
            if ("layout/list_item_home_carousal_tablet_showcase_50_0".equals(tag)) {
              return new CarouselItemBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_home_carousal_tablet_showcase_50 is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMHOMECAROUSALTABLETSHOWCASE502: {
            if ("layout/list_item_home_carousal_tablet_showcase_50_2_0".equals(tag)) {
              return new HomeCarouselItemBindingImpl2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_home_carousal_tablet_showcase_50_2 is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMHOMECAROUSALTABLETSTANDARD: {
            if ("layout/list_item_home_carousal_tablet_standard_0".equals(tag)) {
              return new HomeCarouselItemBinding5(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_home_carousal_tablet_standard is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMHOMECELEBRATIONANDHIRE: {
            if ("layout/list_item_home_celebration_and_hire_0".equals(tag)) {
              return new PeopleListItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_home_celebration_and_hire is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMHOMECONTENT: {
            if ("layout/list_item_home_content_0".equals(tag)) {
              return new EventListItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_home_content is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMHOMECONTENTTAB: {
            if ("layout/list_item_home_content_tab_0".equals(tag)) {
              return new ItemCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_home_content_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMHOMELINKWITHIMAGES: {
            if ("layout/list_item_home_link_with_images_0".equals(tag)) {
              return new ContentCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_home_link_with_images is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMHOMELINKSWITHOUTIMAGE: {
            if ("layout/list_item_home_links_without_image_0".equals(tag)) {
              return new ContentItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_home_links_without_image is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMHOMEPEOPLECONTENT: {
            if ("layout/list_item_home_people_content_0".equals(tag)) {
              return new TitleCountBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_home_people_content is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMHOMETILESITEGRID: {
            if ("layout/list_item_home_tile_site_grid_0".equals(tag)) {
              return new SiteItemBinding5(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_home_tile_site_grid is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMRECENTLYPUBLISHED: {
            if ("layout/list_item_recently_published_0".equals(tag)) {
              return new EventDateBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_recently_published is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMSHOWALL: {
            if ("layout/list_item_show_all_0".equals(tag)) {
              return new ClickableTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_show_all is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMSHOWALLPEOPLE: {
            if ("layout/list_item_show_all_people_0".equals(tag)) {
              return new PeopleListItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_show_all_people is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMSHOWALLSITEGRID: {
            if ("layout/list_item_show_all_site_grid_0".equals(tag)) {
              return new SiteItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_show_all_site_grid is invalid. Received: " + tag);
          }
          // Index 100, the last case in this switch. Indexes from 101 up skip both switches and
          // are handled by the test below.
          case  LAYOUT_LISTITEMSITEABOUT: {
            if ("layout/list_item_site_about_0".equals(tag)) {
              return new AboutSiteBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_site_about is invalid. Received: " + tag);
          }
        }
      }
      // Hands indexes 101 to 136 to createBindingForLayout, passing on the tag that was already
      // read and checked for null, so the view's tag is not fetched a second time.
      if(localizedLayoutId > 100) {
        return createBindingForLayout(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached only when layoutIds had no entry for layoutId and the index came back as 0, since
    // every positive index returns or throws above.
    return null;
  }

  /**
   * Handles the multi-root form, where a layout inflates to several root views. It returns null
   * for an empty array, and for a known layout it still requires a tag on the first view before
   * returning null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array has no first view whose tag could be read, so it returns null before the
    // views[0] access below could throw.
    if(views.length == 0) {
      return null;
    }
    // Uses the same layoutIds lookup as the single-view form, so a foreign layout id gives 0 and
    // goes straight to the final return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      // The same rule as the single-view form: a known layout whose first root has no tag raises
      // an exception rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // Creates the binding for layout indexes above 100, checking the view tag first.
  public final ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Resolves indexes 101 to 136. getDataBinder calls it only after confirming the index is above
    // 100 and the tag is non-null. Because it is public, a direct caller can pass any index, and
    // any index without a case here, such as 50 or 0, reaches the default null rather than an
    // exception.
    switch(localizedLayoutId) {
      // Index 101 is the lowest case reachable through this method from getDataBinder.
      case  LAYOUT_LISTITEMTILELINKWITHIMAGEHORIZONTAL: {
        if ("layout/list_item_tile_link_with_image_horizontal_0".equals(tag)) {
          return new ContentItemBinding7(bindingComponent, view);
        }
        // Throws for a wrong tag just as the two switches in getDataBinder do, so moving a case
        // between stages does not change how it behaves on bad input.
        throw new IllegalArgumentException("The tag for list_item_tile_link_with_image_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTILEMEDIA: {
        if ("layout/list_item_tile_media_0".equals(tag)) {
          return new MediaItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tile_media is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUPCOMINGEVENTS: {
        if ("layout/list_item_upcoming_events_0".equals(tag)) {
          return new ContentEventItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_upcoming_events is invalid. Received: " + tag);
      }
      // Index 104. The row layout for mentions builds MentionItemBinding, and only the plain tag
      // is accepted.
      case  LAYOUT_MENTIONADAPTERROW: {
        if ("layout/mention_adapter_row_0".equals(tag)) {
          return new MentionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mention_adapter_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ORGANIZERSLISTFRAGMENT: {
        if ("layout/organizers_list_fragment_0".equals(tag)) {
          return new OrganizersListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for organizers_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGECATEGORYITEM: {
        if ("layout/page_category_item_0".equals(tag)) {
          return new PageCategoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PEOPLEADAPTER: {
        if ("layout/people_adapter_0".equals(tag)) {
          return new PeopleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for people_adapter is invalid. Received: " + tag);
      }
      // Index 108 builds AwardItemBinding3, while list_item_awards at index 80 builds
      // AwardItemBinding. Two award layouts map to two distinct classes, each chosen only by its
      // own tag.
      case  LAYOUT_PEOPLEAWARDLISTITEM: {
        if ("layout/people_award_list_item_0".equals(tag)) {
          return new AwardItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for people_award_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PEOPLEBOTTOMLAYOUT: {
        if ("layout/people_bottom_layout_0".equals(tag)) {
          return new PeopleBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for people_bottom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PEOPLELISTITEMBOTTOMSHEET: {
        if ("layout/people_list_item_bottom_sheet_0".equals(tag)) {
          return new PeopleCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for people_list_item_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEPUBLISHCONTENT: {
        if ("layout/profile_publish_content_0".equals(tag)) {
          return new ListScreenBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_publish_content is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILETHREEDOTOPTIONSLAYOUT: {
        if ("layout/profile_three_dot_options_layout_0".equals(tag)) {
          return new ActionButtonsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_three_dot_options_layout is invalid. Received: " + tag);
      }
      // Index 113 builds PeopleItemBinding3, a different class from the PeopleItemBinding built
      // for people_adapter at index 107.
      case  LAYOUT_RECOGNIZEUSERLISTITEM: {
        if ("layout/recognize_user_list_item_0".equals(tag)) {
          return new PeopleItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recognize_user_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SENTIMENTFRAGMENTTHANKSFEEDBACK: {
        if ("layout/sentiment_fragment_thanks_feedback_0".equals(tag)) {
          return new QuestionResponseBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sentiment_fragment_thanks_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_SFALBUMIMAGEATTACHMENTITEM: {
        if ("layout/sf_album_image_attachment_item_0".equals(tag)) {
          return new FeedAttachmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sf_album_image_attachment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SFALBUMIMAGEATTACHMENTVIEWPAGERITEM: {
        if ("layout/sf_album_image_attachment_viewpager_item_0".equals(tag)) {
          return new FeedVideoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sf_album_image_attachment_viewpager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SITECATEGORYITEM: {
        if ("layout/site_category_item_0".equals(tag)) {
          return new SiteItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for site_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SITECONTENTITEMSLIST: {
        if ("layout/site_content_items_list_0".equals(tag)) {
          return new EventCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for site_content_items_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SITECONTENTTABFILTERLAYOUT: {
        if ("layout/site_content_tab_filter_layout_0".equals(tag)) {
          return new ClickableItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for site_content_tab_filter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SITEFILEROW: {
        if ("layout/site_file_row_0".equals(tag)) {
          return new FileItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for site_file_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SITELISTFRAGMENT: {
        if ("layout/site_list_fragment_0".equals(tag)) {
          return new SiteListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for site_list_fragment is invalid. Received: " + tag);
      }
      // Index 122. skeleton_album_detail builds AlbumSkeletonBindingImpl, while
      // skeleton_event_detail at index 124 builds AlbumSkeletonBinding. The dispatch here keeps
      // the two layouts apart.
      case  LAYOUT_SKELETONALBUMDETAIL: {
        if ("layout/skeleton_album_detail_0".equals(tag)) {
          return new AlbumSkeletonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_album_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONCONTENT: {
        if ("layout/skeleton_content_0".equals(tag)) {
          return new ShimmerLayoutBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONEVENTDETAIL: {
        if ("layout/skeleton_event_detail_0".equals(tag)) {
          return new AlbumSkeletonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONFAVORITEFILES: {
        if ("layout/skeleton_favorite_files_0".equals(tag)) {
          return new ShimmerImagesBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_favorite_files is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONHOME: {
        if ("layout/skeleton_home_0".equals(tag)) {
          return new SkeletonShimmerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_home is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONLAUNCHPAD: {
        if ("layout/skeleton_launchpad_0".equals(tag)) {
          return new ShimmerPlaceholderBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_launchpad is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONLAYOUTMUSTREADSECTION: {
        if ("layout/skeleton_layout_must_read_section_0".equals(tag)) {
          return new ContainerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_layout_must_read_section is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONNOTIFICATION: {
        if ("layout/skeleton_notification_0".equals(tag)) {
          return new ShimmerLayoutBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONPAGEDETAIL: {
        if ("layout/skeleton_page_detail_0".equals(tag)) {
          return new SkeletonPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_page_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONPEOPLEFAVORITE: {
        if ("layout/skeleton_people_favorite_0".equals(tag)) {
          return new ShimmerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_people_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONSITE: {
        if ("layout/skeleton_site_0".equals(tag)) {
          return new ShimmerPlaceholderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_site is invalid. Received: " + tag);
      }
      // Index 133 is the fourth and last two-variant layout. Worked example:
      // "layout/skeleton_site_grids_0" returns ShimmerImagesBinding,
      // "layout-sw600dp/skeleton_site_grids_0" returns ShimmerImageGridBinding, and any other tag
      // throws.
      case  LAYOUT_SKELETONSITEGRIDS: {
        if ("layout/skeleton_site_grids_0".equals(tag)) {
          return new ShimmerImagesBinding(bindingComponent, view);
        }
        // The sw600dp variant is checked after the plain one. Either order gives the same result,
        // because the two strings differ.
        if ("layout-sw600dp/skeleton_site_grids_0".equals(tag)) {
          return new ShimmerImageGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_site_grids is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONSITELIST: {
        if ("layout/skeleton_site_list_0".equals(tag)) {
          return new ShimmerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_site_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOSEARCHDETAILROW: {
        if ("layout/video_search_detail_row_0".equals(tag)) {
          return new FilePreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_search_detail_row is invalid. Received: " + tag);
      }
      // Index 136, the highest in the table, is handled last. A new layout with index 137 would
      // need a case here as well as a put in the static block.
      case  LAYOUT_NEWSLETTERHEADERLAYOUT: {
        if ("layout/newsletter_header_layout_0".equals(tag)) {
          return new NewsletterHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for newsletter_header_layout is invalid. Received: " + tag);
      }
      // Only reached by a direct call with an index that has no case here. getDataBinder itself
      // never sends an index of 100 or below.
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
   * Turns a view tag back into a layout resource id. On the first call with a non-null tag it
   * builds the tag map by walking every public field of R.layout, keeping only ids present in
   * layoutIds and naming each one "layout/" plus the field name plus "_0", then adds the four
   * sw600dp tags by hand. Example: "layout/fragment_links_0" maps to R.layout.fragment_links,
   * whose index 50 is non-zero, so that id is returned. Later calls reuse the stored map.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lock is taken, so it never triggers building the map.
    if (tag == null) {
      return 0;
    }
    // The class lock makes concurrent first callers build the map only once. A second thread waits
    // here and then finds layoutTags already set.
    synchronized (DataBinderMapperImpl.class) {
      if (layoutTags == null) {
        // Sized from layoutIds as a starting capacity. The map still grows as needed if more tags
        // are added than that.
        HashMap<String, Integer> tags = new HashMap<String, Integer>(layoutIds.size());
        // getFields lists R.layout's public fields. These include ids of layouts from other
        // modules, which the check below filters out.
        for (Field field : R.layout.class.getFields()) {
          try {
            // R.layout fields are static, so the receiver passed to getInt is null. The value read
            // is the resource id that layoutIds is keyed by.
            int id = field.getInt(null);
            // Keeps only layouts this module put into layoutIds. A layout id from another module
            // returns 0 here and gets no tag, so getLayoutId returns 0 for it and leaves it to
            // that module's mapper.
            if (layoutIds.get(id) != 0) {
              // The tag is built from the field name, so it matches the tag getDataBinder expects
              // only as long as each field name equals the layout file name. For example, field
              // skeleton_home gives "layout/skeleton_home_0".
              tags.put("layout/" + field.getName() + "_0", id);
            }
          } catch (IllegalAccessException ignored) {
            // R fields are public static ints; an unreadable one is not one of this module's.
          }
        }
        // Field names can only produce the plain "layout/" prefix, so the tags for the four
        // sw600dp variants are added here by hand. Each points at the same resource id as its
        // phone variant, since both variants share one R.layout entry.
        tags.put("layout-sw600dp/content_adapter_layout_newdesign_0", R.layout.content_adapter_layout_newdesign);
        tags.put("layout-sw600dp/fragment_dashboard_latest_0", R.layout.fragment_dashboard_latest);
        tags.put("layout-sw600dp/list_item_content_0", R.layout.list_item_content);
        tags.put("layout-sw600dp/skeleton_site_grids_0", R.layout.skeleton_site_grids);
        // The field is set only after the map is complete, so a caller that sees layoutTags as
        // non-null never meets a half-filled map from this thread.
        layoutTags = tags;
      }
    }
    // 0 means the tag is not one of this module's layouts.
    Integer layoutId = layoutTags.get(tag);
    // A tag that has no entry in the map gives null, which becomes 0. Otherwise the boxed id is
    // unboxed and returned.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Maps a BR field id to its name. Only the id of BR._all is known, and it returns "_all"; every
   * other id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The app declares no bindable fields besides _all.
    return localId == com.simpplr.cb.arcfield.BR._all ? "_all" : null;
  }
}
