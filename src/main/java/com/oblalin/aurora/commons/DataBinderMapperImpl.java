/*
 * Maps this module's data-binding layouts to their binding classes for the Android data binding
 * library. A layout resource id is first turned into a small local code through layoutIds.
 * getDataBinder then switches on that code, checks the root view's tag against the exact tag
 * string that layout accepts, and constructs the matching binding. getLayoutId works the other
 * way, from tag text back to a resource id, through LAYOUT_TAGS. collectDependencies names two
 * library mappers to consult as well, and convertBrIdToString resolves only the _all field. Both
 * static tables are filled in static initializers when the class loads, so they are complete
 * before any method runs.
 */
package com.oblalin.aurora.commons;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding4.CommonSearchBarLayoutBinding;
import app.databinding4.RecognitionHubAwardBinding;
import app.databinding4.NotificationChangeDescriptivePopupLayoutBinding;
import app.databinding4.RecognitionHubShowAllColleaguesListItemBinding;
import app.databinding4.SpaceBinding;
import app.databinding4.SurveyFragmentBinding;
import app.databinding4.CompanyValueItemBindingImpl;
import app.databinding4.ProgressBarBindingImpl;
import app.databinding4.ContentItemBinding;
import app.databinding4.TalteVanBindingImpl;
import app.databinding4.OfflineBannerBindingImpl;
import app.databinding4.SurveyFragmentBindingImpl;
import app.databinding4.DepartmentsDialogBinding;
import app.databinding4.AwardsListBinding;
import app.databinding4.SkeletonAwardsBinding;
import app.databinding4.TabPagerBinding2;
import app.databinding4.EmptyViewBinding;
import app.databinding4.AwardItemBindingImpl;
import app.databinding4.AwardItemBinding2;
import app.databinding4.PeopleItemBinding2;
import app.databinding4.RecognitionDashboardBinding;
import app.databinding4.TextActionBinding;
import app.databinding4.ImageTitleBinding;
import app.databinding4.SimpleBinding;
import app.databinding4.TitleBinding;
import app.databinding4.ActionSheetBindingImpl;
import app.databinding4.PeopleItemBinding3;
import app.databinding4.AttachmentSheetBindingImpl;
import app.databinding4.RecyclerSheetBindingImpl;
import app.databinding4.ActivityItemBinding2;
import app.databinding4.RecognitionDetailBindingImpl;
import app.databinding4.NoResultsBindingImpl;
import app.databinding4.CommentItemBinding2;
import app.databinding4.FeedTypeBindingImpl;
import app.databinding4.ClickableLabelBinding;
import app.databinding4.DelegateAwardBinding;
import app.databinding4.SentimentResultBinding;
import app.databinding4.ToastBinding;
import app.databinding4.ProgressBinding;
import app.databinding4.UserRowBinding;
import app.databinding4.RecognitionHubItemBinding;
import app.databinding4.FeedbackFormBinding;
import app.databinding4.AwarenessTickOptionBinding;
import app.databinding4.FeedTypeBinding2;
import app.databinding4.AwardsBinding;
import app.databinding4.CelebrationBinding;
import app.databinding4.SentimentOptionBinding;
import app.databinding4.AwarenessRadioOptionBinding;
import app.databinding4.ManageAwardsBinding;
import app.databinding4.SingleTextBinding;
import app.databinding4.NominateColleagueBinding;
import app.databinding4.MessageSwitchBinding;
import app.databinding4.ToolbarWithBackBinding;
import app.databinding4.SortListBinding;
import app.databinding4.NominationMessageBinding;
import app.databinding4.SettingsFooterBinding;
import app.databinding4.TeamMatesBinding;
import app.databinding4.AwardPostBinding;
import app.databinding4.BottomSheetItemBinding;
import app.databinding4.NominateColleaguesBinding;
import app.databinding4.ProfileDrawerBinding;
import app.databinding4.RecognitionHubItemBinding2;
import app.databinding4.PeopleSearchShimmerBinding;
import app.databinding4.AlwaysUseMsgBinding;
import app.databinding4.NoNotificationBinding;
import app.databinding4.ShowAllBinding;
import app.databinding4.AwardItemBinding3;
import app.databinding4.NotificationItemBinding;
import app.databinding4.ToolbarFragmentBinding;

/**
 * Every layout handled here has to appear in four places, kept in step by hand: a LAYOUT_
 * constant, a layoutIds entry, a case in the single-view getDataBinder, and one LAYOUT_TAGS entry
 * per accepted tag. A layout with no layoutIds entry makes getDataBinder return null for it. A
 * layout whose code has no case also ends in that null once its tag is non-null. A tag absent from
 * LAYOUT_TAGS makes getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes run from 1 to 68, one per layout, in the order of the layout resource names they
     * stand for. They start at 1 because SparseIntArray.get returns 0 for a key it does not hold,
     * and getDataBinder reads 0 as a layout that belongs to no one here. A code of 0 would
     * therefore be indistinguishable from a miss. Each value must also stay unique, because the
     * switch in getDataBinder cannot carry two equal case labels.
     */
    private static final int LAYOUT_ACTIVITYCOLLEGUENOMINATION = 1;
    private static final int LAYOUT_ACTIVITYGIVERECOGNITIONAWARD = 2;
    /**
     * This code is not the same as LAYOUT_RECOGNITIONHUBTABLAYOUT (55). This one stands for
     * activity_recognition_hub_tab_layout and is bound with ToolbarFragmentBinding. Code 55 stands
     * for recognition_hub_tab_layout and is bound with TabPagerBinding2, so the two names should
     * not be swapped when editing the switch.
     */
    private static final int LAYOUT_ACTIVITYRECOGNITIONHUBTABLAYOUT = 3;
    private static final int LAYOUT_ACTIVITYRECOGNITIONSHOWALL = 4;
    /**
     * attachement_dialog_layout is the only layout with two accepted tags, one per resource
     * folder. One code still covers both, because the choice between its binding classes is made
     * inside its case from the tag text, not from the code.
     */
    private static final int LAYOUT_ATTACHEMENTDIALOGLAYOUT = 5;
    private static final int LAYOUT_AWARDCOMMENTSROW = 6;
    private static final int LAYOUT_AWARDPOSTTOAST = 7;
    private static final int LAYOUT_AWARENESSCHECKANSWERLAYOUT = 8;
    private static final int LAYOUT_AWARENESSCHECKSINGLEANSWERLAYOUT = 9;
    private static final int LAYOUT_BASETOOLBARLAYOUT = 10;
    private static final int LAYOUT_BOTTOMSHEETLAYOUT = 11;
    private static final int LAYOUT_BOTTOMSHEETLISTITEM = 12;
    private static final int LAYOUT_COMMONERRORLAYOUT = 13;
    private static final int LAYOUT_COMMONSEARCHBARLAYOUT = 14;
    private static final int LAYOUT_COMPANYVALUESLISTITEM = 15;
    private static final int LAYOUT_DEPARTMENTDETAILBOTTOMSHEETLAYOUT = 16;
    private static final int LAYOUT_EMPTYVIEW = 17;
    private static final int LAYOUT_EXPERTIESCOMPANYVALUESITEM = 18;
    private static final int LAYOUT_EXPERTIESCOMPANYVALUESSHEET = 19;
    private static final int LAYOUT_FEEDTYPELISTITEM = 20;
    private static final int LAYOUT_FRAGMENTENTERPRISESEARCH = 21;
    private static final int LAYOUT_FRAGMENTFEEDTYPESELECTION = 22;
    private static final int LAYOUT_FRAGMENTMANAGEAWARDLISTSHOWALL = 23;
    private static final int LAYOUT_FRAGMENTNOMINATECOLLEAGUE = 24;
    private static final int LAYOUT_FRAGMENTNOMINATIONCOLLEAGUESHOWALL = 25;
    private static final int LAYOUT_FRAGMENTPERSONALIZEAWARD = 26;
    private static final int LAYOUT_FRAGMENTRECOGNITIONHUBGIVEAWARDFRAGMENT = 27;
    private static final int LAYOUT_ITEMPROGRESSBARCOMMON = 28;
    private static final int LAYOUT_LISTAWARDSRECOGNTIONHUB = 29;
    private static final int LAYOUT_LISTITEMAWARDSRECOGNITIONHUBDASHBOARD = 30;
    private static final int LAYOUT_LISTITEMBLANKVIEW = 31;
    private static final int LAYOUT_LISTITEMRECENTAWARDWINNER = 32;
    private static final int LAYOUT_LISTITEMSHOWALLAWARDS = 33;
    private static final int LAYOUT_LISTVIEWITEMROW = 34;
    private static final int LAYOUT_MANAGEAWARDPARENTLAYOUT = 35;
    private static final int LAYOUT_NAVIGATIONDRAWERFOOTER = 36;
    private static final int LAYOUT_NAVIGATIONDRAWERFOOTERAPPVERSION = 37;
    private static final int LAYOUT_NAVIGATIONDRAWERPROFILE = 38;
    private static final int LAYOUT_NONOTIFICATIONSCREENLAYOUT = 39;
    private static final int LAYOUT_NOTIFICATIONCHANGEDESCRIPTIVEPOPUPLAYOUT = 40;
    private static final int LAYOUT_QNACONTENTINFOLAYOUT = 41;
    private static final int LAYOUT_RECOGNITIONDASHBOARDSKELETON = 42;
    private static final int LAYOUT_RECOGNITIONDETAILSKELETON = 43;
    private static final int LAYOUT_RECOGNITIONHUBACTIVITYITEM = 44;
    private static final int LAYOUT_RECOGNITIONHUBAWARDDETAILSLAYOUT = 45;
    private static final int LAYOUT_RECOGNITIONHUBAWARDLAYOUT = 46;
    private static final int LAYOUT_RECOGNITIONHUBDASHBOARDNOMINATIONSLISTITEM = 47;
    private static final int LAYOUT_RECOGNITIONHUBDASHBOARDPEER = 48;
    private static final int LAYOUT_RECOGNITIONHUBDASHBOARDRECENTWINNERS = 49;
    private static final int LAYOUT_RECOGNITIONHUBDASHBOARDTEAMMATE = 50;
    private static final int LAYOUT_RECOGNITIONHUBMANAGEAWARDITEM = 51;
    private static final int LAYOUT_RECOGNITIONHUBSHOWALL = 52;
    private static final int LAYOUT_RECOGNITIONHUBSHOWALLCOLLEAGUESLISTITEM = 53;
    private static final int LAYOUT_RECOGNITIONHUBSHOWALLLISTITEM = 54;
    private static final int LAYOUT_RECOGNITIONHUBTABLAYOUT = 55;
    private static final int LAYOUT_RECOGNITIONHUBTEAMMATELISTITEM = 56;
    private static final int LAYOUT_RECOGNITIONHUBTEAMMATESHOWALLITEM = 57;
    private static final int LAYOUT_RECOGNIZEUSERSINGLESELECTIONLISTITEM = 58;
    private static final int LAYOUT_RHACTIVITYERRORLAYOUT = 59;
    private static final int LAYOUT_SENTIMENTFEEDBACKRESULTVIEW = 60;
    private static final int LAYOUT_SENTIMENTLEAVEFEEDBACKBOTTOMSHEET = 61;
    private static final int LAYOUT_SENTIMENTLISTITEM = 62;
    private static final int LAYOUT_SHAREONFEEDLAYOUT = 63;
    private static final int LAYOUT_SHOWMOREMSGBOTTOMSHEET = 64;
    /**
     * This constant is registered below for R.layout.skeleton_garlanix_search, and its name does
     * not follow that resource name. When tracing this layout, search by the value 65 or by the
     * resource name rather than by the constant's text.
     */
    private static final int LAYOUT_SKELETONCOVEOSEARCH = 65;
    private static final int LAYOUT_SKELETONMANAGEAWARDITEM = 66;
    private static final int LAYOUT_SPACE = 67;
    /**
     * The highest code, 68, equals the number of layouts. That is also the initial capacity given
     * to layoutIds below.
     */
    private static final int LAYOUT_SUGGESTEDVALUESHEADERITEM = 68;

    /**
     * Maps R.layout ids to the local codes above. Resource ids are large and scattered, so a
     * sparse int map is used instead of an array indexed by id. The initial capacity of 68 matches
     * the number of put calls in the static block, and SparseIntArray grows if more are added.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(68);

    static {
        // Runs once when the class loads. If a resource id were put twice, only the last code
        // would be kept, since put replaces the value stored for an existing key. Example:
        // R.layout.award_post_toast is stored with value 7, so getDataBinder later reads 7 for
        // that id and lands in the LAYOUT_AWARDPOSTTOAST case.
        layoutIds.put(R.layout.activity_collegue_nomination, LAYOUT_ACTIVITYCOLLEGUENOMINATION);
        layoutIds.put(R.layout.activity_give_recognition_award, LAYOUT_ACTIVITYGIVERECOGNITIONAWARD);
        layoutIds.put(R.layout.activity_recognition_hub_tab_layout, LAYOUT_ACTIVITYRECOGNITIONHUBTABLAYOUT);
        layoutIds.put(R.layout.activity_recognition_show_all, LAYOUT_ACTIVITYRECOGNITIONSHOWALL);
        layoutIds.put(R.layout.attachement_dialog_layout, LAYOUT_ATTACHEMENTDIALOGLAYOUT);
        layoutIds.put(R.layout.award_comments_row, LAYOUT_AWARDCOMMENTSROW);
        layoutIds.put(R.layout.award_post_toast, LAYOUT_AWARDPOSTTOAST);
        layoutIds.put(R.layout.awareness_check_answer_layout, LAYOUT_AWARENESSCHECKANSWERLAYOUT);
        layoutIds.put(R.layout.awareness_check_single_answer_layout, LAYOUT_AWARENESSCHECKSINGLEANSWERLAYOUT);
        layoutIds.put(R.layout.base_toolbar_layout, LAYOUT_BASETOOLBARLAYOUT);
        layoutIds.put(R.layout.bottom_sheet_layout, LAYOUT_BOTTOMSHEETLAYOUT);
        layoutIds.put(R.layout.bottom_sheet_list_item, LAYOUT_BOTTOMSHEETLISTITEM);
        layoutIds.put(R.layout.common_error_layout, LAYOUT_COMMONERRORLAYOUT);
        layoutIds.put(R.layout.common_search_bar_layout, LAYOUT_COMMONSEARCHBARLAYOUT);
        layoutIds.put(R.layout.company_values_list_item, LAYOUT_COMPANYVALUESLISTITEM);
        layoutIds.put(R.layout.department_detail_bottom_sheet_layout, LAYOUT_DEPARTMENTDETAILBOTTOMSHEETLAYOUT);
        layoutIds.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
        layoutIds.put(R.layout.experties_company_values_item, LAYOUT_EXPERTIESCOMPANYVALUESITEM);
        layoutIds.put(R.layout.experties_company_values_sheet, LAYOUT_EXPERTIESCOMPANYVALUESSHEET);
        layoutIds.put(R.layout.feed_type_list_item, LAYOUT_FEEDTYPELISTITEM);
        layoutIds.put(R.layout.fragment_enterprise_search, LAYOUT_FRAGMENTENTERPRISESEARCH);
        layoutIds.put(R.layout.fragment_feed_type_selection, LAYOUT_FRAGMENTFEEDTYPESELECTION);
        layoutIds.put(R.layout.fragment_manage_award_list_show_all, LAYOUT_FRAGMENTMANAGEAWARDLISTSHOWALL);
        layoutIds.put(R.layout.fragment_nominate_colleague, LAYOUT_FRAGMENTNOMINATECOLLEAGUE);
        layoutIds.put(R.layout.fragment_nomination_colleague_show_all, LAYOUT_FRAGMENTNOMINATIONCOLLEAGUESHOWALL);
        layoutIds.put(R.layout.fragment_personalize_award, LAYOUT_FRAGMENTPERSONALIZEAWARD);
        layoutIds.put(R.layout.fragment_recognition_hub_give_award_fragment, LAYOUT_FRAGMENTRECOGNITIONHUBGIVEAWARDFRAGMENT);
        layoutIds.put(R.layout.item_progress_bar_common, LAYOUT_ITEMPROGRESSBARCOMMON);
        layoutIds.put(R.layout.list_awards_recogntion_hub, LAYOUT_LISTAWARDSRECOGNTIONHUB);
        layoutIds.put(R.layout.list_item_awards_recognition_hub_dashboard, LAYOUT_LISTITEMAWARDSRECOGNITIONHUBDASHBOARD);
        layoutIds.put(R.layout.list_item_blank_view, LAYOUT_LISTITEMBLANKVIEW);
        layoutIds.put(R.layout.list_item_recent_award_winner, LAYOUT_LISTITEMRECENTAWARDWINNER);
        layoutIds.put(R.layout.list_item_show_all_awards, LAYOUT_LISTITEMSHOWALLAWARDS);
        layoutIds.put(R.layout.list_view_item_row, LAYOUT_LISTVIEWITEMROW);
        layoutIds.put(R.layout.manage_award_parent_layout, LAYOUT_MANAGEAWARDPARENTLAYOUT);
        layoutIds.put(R.layout.navigation_drawer_footer, LAYOUT_NAVIGATIONDRAWERFOOTER);
        layoutIds.put(R.layout.navigation_drawer_footer_app_version, LAYOUT_NAVIGATIONDRAWERFOOTERAPPVERSION);
        layoutIds.put(R.layout.navigation_drawer_profile, LAYOUT_NAVIGATIONDRAWERPROFILE);
        layoutIds.put(R.layout.no_notification_screen_layout, LAYOUT_NONOTIFICATIONSCREENLAYOUT);
        layoutIds.put(R.layout.notification_change_descriptive_popup_layout, LAYOUT_NOTIFICATIONCHANGEDESCRIPTIVEPOPUPLAYOUT);
        layoutIds.put(R.layout.qna_content_info_layout, LAYOUT_QNACONTENTINFOLAYOUT);
        layoutIds.put(R.layout.recognition_dashboard_skeleton, LAYOUT_RECOGNITIONDASHBOARDSKELETON);
        layoutIds.put(R.layout.recognition_detail_skeleton, LAYOUT_RECOGNITIONDETAILSKELETON);
        layoutIds.put(R.layout.recognition_hub_activity_item, LAYOUT_RECOGNITIONHUBACTIVITYITEM);
        layoutIds.put(R.layout.recognition_hub_award_details_layout, LAYOUT_RECOGNITIONHUBAWARDDETAILSLAYOUT);
        layoutIds.put(R.layout.recognition_hub_award_layout, LAYOUT_RECOGNITIONHUBAWARDLAYOUT);
        layoutIds.put(R.layout.recognition_hub_dashboard_nominations_list_item, LAYOUT_RECOGNITIONHUBDASHBOARDNOMINATIONSLISTITEM);
        layoutIds.put(R.layout.recognition_hub_dashboard_peer, LAYOUT_RECOGNITIONHUBDASHBOARDPEER);
        layoutIds.put(R.layout.recognition_hub_dashboard_recent_winners, LAYOUT_RECOGNITIONHUBDASHBOARDRECENTWINNERS);
        layoutIds.put(R.layout.recognition_hub_dashboard_teammate, LAYOUT_RECOGNITIONHUBDASHBOARDTEAMMATE);
        layoutIds.put(R.layout.recognition_hub_manage_award_item, LAYOUT_RECOGNITIONHUBMANAGEAWARDITEM);
        layoutIds.put(R.layout.recognition_hub_show_all, LAYOUT_RECOGNITIONHUBSHOWALL);
        layoutIds.put(R.layout.recognition_hub_show_all_colleagues_list_item, LAYOUT_RECOGNITIONHUBSHOWALLCOLLEAGUESLISTITEM);
        layoutIds.put(R.layout.recognition_hub_show_all_list_item, LAYOUT_RECOGNITIONHUBSHOWALLLISTITEM);
        layoutIds.put(R.layout.recognition_hub_tab_layout, LAYOUT_RECOGNITIONHUBTABLAYOUT);
        layoutIds.put(R.layout.recognition_hub_teammate_list_item, LAYOUT_RECOGNITIONHUBTEAMMATELISTITEM);
        layoutIds.put(R.layout.recognition_hub_teammate_showall_item, LAYOUT_RECOGNITIONHUBTEAMMATESHOWALLITEM);
        layoutIds.put(R.layout.recognize_user_single_selection_list_item, LAYOUT_RECOGNIZEUSERSINGLESELECTIONLISTITEM);
        layoutIds.put(R.layout.rh_activity_error_layout, LAYOUT_RHACTIVITYERRORLAYOUT);
        layoutIds.put(R.layout.sentiment_feedback_result_view, LAYOUT_SENTIMENTFEEDBACKRESULTVIEW);
        layoutIds.put(R.layout.sentiment_leave_feedback_bottomsheet, LAYOUT_SENTIMENTLEAVEFEEDBACKBOTTOMSHEET);
        layoutIds.put(R.layout.sentiment_list_item, LAYOUT_SENTIMENTLISTITEM);
        layoutIds.put(R.layout.share_on_feed_layout, LAYOUT_SHAREONFEEDLAYOUT);
        layoutIds.put(R.layout.show_more_msg_bottom_sheet, LAYOUT_SHOWMOREMSGBOTTOMSHEET);
        layoutIds.put(R.layout.skeleton_garlanix_search, LAYOUT_SKELETONCOVEOSEARCH);
        layoutIds.put(R.layout.skeleton_manage_award_item, LAYOUT_SKELETONMANAGEAWARDITEM);
        // R.layout.space is stored with 67, and the single-view getDataBinder turns it into a
        // SpaceBinding.
        layoutIds.put(R.layout.space, LAYOUT_SPACE);
        layoutIds.put(R.layout.suggested_values_header_item, LAYOUT_SUGGESTEDVALUESHEADERITEM);
    }

    /**
     * Returns a new list on every call, holding one fresh instance each of the data binding
     * base-adapters mapper and the mapper of com.skydoves.balloon. The data binding library merges
     * these with this mapper, so layouts belonging to those libraries can be bound as well.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two adds that follow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.skydoves.balloon.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves one inflated root view to its binding. An id this module does not own reads as 0,
     * and the method returns null without touching the view, which lets the data binding library
     * try its other mappers. For an owned layout, a null tag throws RuntimeException. A non-null
     * tag that is not one of the strings accepted for that layout throws IllegalArgumentException,
     * and the message names the layout and the tag received.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.space reads 67 here. Any R.layout value that was not put in the static
        // block reads 0 and goes straight to the final return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so views inflated
            // from other modules' layouts are never inspected or rejected by this mapper.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag string or strings for its layout and constructs
            // the binding class written there. The class is chosen by this switch, not by similar
            // names; for example, activity_collegue_nomination yields SurveyFragmentBinding. The
            // check is written as constant.equals(tag), so a tag of another type, such as an
            // Integer, just fails to match and reaches the throw.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCOLLEGUENOMINATION: {
                    // A tag names the resource folder and ends in _0, and both parts take part in
                    // the match. A root tagged "layout-land/activity_collegue_nomination_0" would
                    // be rejected here, because only the plain layout folder is accepted for this
                    // layout.
                    if ("layout/activity_collegue_nomination_0".equals(tag)) {
                        return new SurveyFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_collegue_nomination is invalid. Received: " + tag);
                }
                // This layout and activity_collegue_nomination above both use classes with the
                // SurveyFragment name. Here it is the Impl class, while above it is the plain one,
                // so keep the two apart when changing either case.
                case  LAYOUT_ACTIVITYGIVERECOGNITIONAWARD: {
                    if ("layout/activity_give_recognition_award_0".equals(tag)) {
                        return new SurveyFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_give_recognition_award is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECOGNITIONHUBTABLAYOUT: {
                    if ("layout/activity_recognition_hub_tab_layout_0".equals(tag)) {
                        return new ToolbarFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recognition_hub_tab_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECOGNITIONSHOWALL: {
                    if ("layout/activity_recognition_show_all_0".equals(tag)) {
                        return new RecognitionDashboardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recognition_show_all is invalid. Received: " + tag);
                }
                // The two accepted tags select different classes. The default layout folder yields
                // ActionSheetBindingImpl, and the sw600dp folder yields
                // AttachmentSheetBindingImpl. Which resource file was inflated, chosen by the
                // device configuration, therefore decides the binding type callers receive, and
                // callers need to handle both.
                case  LAYOUT_ATTACHEMENTDIALOGLAYOUT: {
                    if ("layout/attachement_dialog_layout_0".equals(tag)) {
                        return new ActionSheetBindingImpl(component, view);
                    }
                    // Example: a root tagged "layout-sw600dp/attachement_dialog_layout_0" fails
                    // the first test and returns AttachmentSheetBindingImpl here. A root tagged
                    // "layout-land/attachement_dialog_layout_0" fails both tests and throws.
                    if ("layout-sw600dp/attachement_dialog_layout_0".equals(tag)) {
                        return new AttachmentSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for attachement_dialog_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_AWARDCOMMENTSROW: {
                    if ("layout/award_comments_row_0".equals(tag)) {
                        return new CommentItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for award_comments_row is invalid. Received: " + tag);
                }
                // Example: getDataBinder(component, view, R.layout.award_post_toast) reads 7 from
                // layoutIds and arrives here. With the tag "layout/award_post_toast_0" it returns
                // a new ToastBinding. With the tag "award_post_toast" it throws, because the
                // folder prefix and the _0 suffix are part of the match.
                case  LAYOUT_AWARDPOSTTOAST: {
                    if ("layout/award_post_toast_0".equals(tag)) {
                        return new ToastBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for award_post_toast is invalid. Received: " + tag);
                }
                case  LAYOUT_AWARENESSCHECKANSWERLAYOUT: {
                    if ("layout/awareness_check_answer_layout_0".equals(tag)) {
                        return new AwarenessTickOptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for awareness_check_answer_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_AWARENESSCHECKSINGLEANSWERLAYOUT: {
                    if ("layout/awareness_check_single_answer_layout_0".equals(tag)) {
                        return new AwarenessRadioOptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for awareness_check_single_answer_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BASETOOLBARLAYOUT: {
                    if ("layout/base_toolbar_layout_0".equals(tag)) {
                        return new ToolbarWithBackBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_toolbar_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETLAYOUT: {
                    if ("layout/bottom_sheet_layout_0".equals(tag)) {
                        return new SortListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETLISTITEM: {
                    if ("layout/bottom_sheet_list_item_0".equals(tag)) {
                        return new BottomSheetItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_list_item is invalid. Received: " + tag);
                }
                // common_error_layout is bound with NotificationItemBinding, while
                // no_notification_screen_layout (39) uses NoNotificationBinding. Follow this
                // switch rather than the class names when deciding which binding a screen gets.
                case  LAYOUT_COMMONERRORLAYOUT: {
                    if ("layout/common_error_layout_0".equals(tag)) {
                        return new NotificationItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_error_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONSEARCHBARLAYOUT: {
                    if ("layout/common_search_bar_layout_0".equals(tag)) {
                        return new CommonSearchBarLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_search_bar_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_COMPANYVALUESLISTITEM: {
                    if ("layout/company_values_list_item_0".equals(tag)) {
                        return new CompanyValueItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for company_values_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DEPARTMENTDETAILBOTTOMSHEETLAYOUT: {
                    if ("layout/department_detail_bottom_sheet_layout_0".equals(tag)) {
                        return new DepartmentsDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for department_detail_bottom_sheet_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_EMPTYVIEW: {
                    if ("layout/empty_view_0".equals(tag)) {
                        return new EmptyViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
                }
                case  LAYOUT_EXPERTIESCOMPANYVALUESITEM: {
                    if ("layout/experties_company_values_item_0".equals(tag)) {
                        return new ImageTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for experties_company_values_item is invalid. Received: " + tag);
                }
                case  LAYOUT_EXPERTIESCOMPANYVALUESSHEET: {
                    if ("layout/experties_company_values_sheet_0".equals(tag)) {
                        return new RecyclerSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for experties_company_values_sheet is invalid. Received: " + tag);
                }
                // The list item here is bound with FeedTypeBindingImpl, and
                // fragment_feed_type_selection (22) with FeedTypeBinding2. The two classes serve
                // different layouts and cannot be interchanged.
                case  LAYOUT_FEEDTYPELISTITEM: {
                    if ("layout/feed_type_list_item_0".equals(tag)) {
                        return new FeedTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feed_type_list_item is invalid. Received: " + tag);
                }
                // fragment_enterprise_search is bound with ProgressBinding, not
                // ProgressBarBindingImpl. The latter belongs to item_progress_bar_common (28).
                case  LAYOUT_FRAGMENTENTERPRISESEARCH: {
                    if ("layout/fragment_enterprise_search_0".equals(tag)) {
                        return new ProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_enterprise_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFEEDTYPESELECTION: {
                    if ("layout/fragment_feed_type_selection_0".equals(tag)) {
                        return new FeedTypeBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feed_type_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMANAGEAWARDLISTSHOWALL: {
                    if ("layout/fragment_manage_award_list_show_all_0".equals(tag)) {
                        return new ManageAwardsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manage_award_list_show_all is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNOMINATECOLLEAGUE: {
                    if ("layout/fragment_nominate_colleague_0".equals(tag)) {
                        return new NominationMessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_nominate_colleague is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNOMINATIONCOLLEAGUESHOWALL: {
                    if ("layout/fragment_nomination_colleague_show_all_0".equals(tag)) {
                        return new NominateColleaguesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_nomination_colleague_show_all is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPERSONALIZEAWARD: {
                    if ("layout/fragment_personalize_award_0".equals(tag)) {
                        return new AlwaysUseMsgBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personalize_award is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRECOGNITIONHUBGIVEAWARDFRAGMENT: {
                    if ("layout/fragment_recognition_hub_give_award_fragment_0".equals(tag)) {
                        return new RecognitionHubAwardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recognition_hub_give_award_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPROGRESSBARCOMMON: {
                    if ("layout/item_progress_bar_common_0".equals(tag)) {
                        return new ProgressBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_progress_bar_common is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTAWARDSRECOGNTIONHUB: {
                    if ("layout/list_awards_recogntion_hub_0".equals(tag)) {
                        return new AwardsListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_awards_recogntion_hub is invalid. Received: " + tag);
                }
                // Three different layouts use AwardItem classes: this one takes
                // AwardItemBindingImpl, recognition_detail_skeleton (43) takes AwardItemBinding2,
                // and skeleton_manage_award_item (66) takes AwardItemBinding3. Each is constructed
                // only in its own case.
                case  LAYOUT_LISTITEMAWARDSRECOGNITIONHUBDASHBOARD: {
                    if ("layout/list_item_awards_recognition_hub_dashboard_0".equals(tag)) {
                        return new AwardItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_awards_recognition_hub_dashboard is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMBLANKVIEW: {
                    if ("layout/list_item_blank_view_0".equals(tag)) {
                        return new SimpleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_blank_view is invalid. Received: " + tag);
                }
                // The recent-award-winner row is bound with ActivityItemBinding2. A caller that
                // casts the result must use that class, or the cast fails at run time.
                case  LAYOUT_LISTITEMRECENTAWARDWINNER: {
                    if ("layout/list_item_recent_award_winner_0".equals(tag)) {
                        return new ActivityItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_recent_award_winner is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSHOWALLAWARDS: {
                    if ("layout/list_item_show_all_awards_0".equals(tag)) {
                        return new ClickableLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_show_all_awards is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTVIEWITEMROW: {
                    if ("layout/list_view_item_row_0".equals(tag)) {
                        return new UserRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_view_item_row is invalid. Received: " + tag);
                }
                case  LAYOUT_MANAGEAWARDPARENTLAYOUT: {
                    if ("layout/manage_award_parent_layout_0".equals(tag)) {
                        return new AwardsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for manage_award_parent_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_NAVIGATIONDRAWERFOOTER: {
                    if ("layout/navigation_drawer_footer_0".equals(tag)) {
                        return new SettingsFooterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_drawer_footer is invalid. Received: " + tag);
                }
                case  LAYOUT_NAVIGATIONDRAWERFOOTERAPPVERSION: {
                    if ("layout/navigation_drawer_footer_app_version_0".equals(tag)) {
                        return new SingleTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_drawer_footer_app_version is invalid. Received: " + tag);
                }
                case  LAYOUT_NAVIGATIONDRAWERPROFILE: {
                    if ("layout/navigation_drawer_profile_0".equals(tag)) {
                        return new ProfileDrawerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_drawer_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_NONOTIFICATIONSCREENLAYOUT: {
                    if ("layout/no_notification_screen_layout_0".equals(tag)) {
                        return new NoNotificationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for no_notification_screen_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTIFICATIONCHANGEDESCRIPTIVEPOPUPLAYOUT: {
                    if ("layout/notification_change_descriptive_popup_layout_0".equals(tag)) {
                        return new NotificationChangeDescriptivePopupLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notification_change_descriptive_popup_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_QNACONTENTINFOLAYOUT: {
                    if ("layout/qna_content_info_layout_0".equals(tag)) {
                        return new ContentItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for qna_content_info_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOGNITIONDASHBOARDSKELETON: {
                    if ("layout/recognition_dashboard_skeleton_0".equals(tag)) {
                        return new SkeletonAwardsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognition_dashboard_skeleton is invalid. Received: " + tag);
                }
                // This is the second of the three AwardItem layouts. The detail skeleton gets
                // AwardItemBinding2, distinct from the dashboard item's AwardItemBindingImpl (30).
                case  LAYOUT_RECOGNITIONDETAILSKELETON: {
                    if ("layout/recognition_detail_skeleton_0".equals(tag)) {
                        return new AwardItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognition_detail_skeleton is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOGNITIONHUBACTIVITYITEM: {
                    if ("layout/recognition_hub_activity_item_0".equals(tag)) {
                        return new TitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognition_hub_activity_item is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOGNITIONHUBAWARDDETAILSLAYOUT: {
                    if ("layout/recognition_hub_award_details_layout_0".equals(tag)) {
                        return new RecognitionDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognition_hub_award_details_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOGNITIONHUBAWARDLAYOUT: {
                    if ("layout/recognition_hub_award_layout_0".equals(tag)) {
                        return new DelegateAwardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognition_hub_award_layout is invalid. Received: " + tag);
                }
                // The nominations list item takes RecognitionHubItemBinding, and
                // recognition_hub_manage_award_item (51) takes RecognitionHubItemBinding2. The two
                // classes are not interchangeable.
                case  LAYOUT_RECOGNITIONHUBDASHBOARDNOMINATIONSLISTITEM: {
                    if ("layout/recognition_hub_dashboard_nominations_list_item_0".equals(tag)) {
                        return new RecognitionHubItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognition_hub_dashboard_nominations_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOGNITIONHUBDASHBOARDPEER: {
                    if ("layout/recognition_hub_dashboard_peer_0".equals(tag)) {
                        return new CelebrationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognition_hub_dashboard_peer is invalid. Received: " + tag);
                }
                // recognition_hub_dashboard_recent_winners is bound with NominateColleagueBinding,
                // while fragment_nomination_colleague_show_all (25) uses
                // NominateColleaguesBinding. The two names differ only by a final s.
                case  LAYOUT_RECOGNITIONHUBDASHBOARDRECENTWINNERS: {
                    if ("layout/recognition_hub_dashboard_recent_winners_0".equals(tag)) {
                        return new NominateColleagueBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognition_hub_dashboard_recent_winners is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOGNITIONHUBDASHBOARDTEAMMATE: {
                    if ("layout/recognition_hub_dashboard_teammate_0".equals(tag)) {
                        return new TeamMatesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognition_hub_dashboard_teammate is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOGNITIONHUBMANAGEAWARDITEM: {
                    if ("layout/recognition_hub_manage_award_item_0".equals(tag)) {
                        return new RecognitionHubItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognition_hub_manage_award_item is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOGNITIONHUBSHOWALL: {
                    if ("layout/recognition_hub_show_all_0".equals(tag)) {
                        return new ShowAllBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognition_hub_show_all is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOGNITIONHUBSHOWALLCOLLEAGUESLISTITEM: {
                    if ("layout/recognition_hub_show_all_colleagues_list_item_0".equals(tag)) {
                        return new RecognitionHubShowAllColleaguesListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognition_hub_show_all_colleagues_list_item is invalid. Received: " + tag);
                }
                // The show-all list item is bound with TalteVanBindingImpl. Look the class up by
                // this case, since its name gives no link to the layout.
                case  LAYOUT_RECOGNITIONHUBSHOWALLLISTITEM: {
                    if ("layout/recognition_hub_show_all_list_item_0".equals(tag)) {
                        return new TalteVanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognition_hub_show_all_list_item is invalid. Received: " + tag);
                }
                // This is the second tab layout, code 55, for recognition_hub_tab_layout. Its tag
                // must begin with layout/recognition_hub_tab_layout, so a root inflated from
                // activity_recognition_hub_tab_layout never matches here.
                case  LAYOUT_RECOGNITIONHUBTABLAYOUT: {
                    if ("layout/recognition_hub_tab_layout_0".equals(tag)) {
                        return new TabPagerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognition_hub_tab_layout is invalid. Received: " + tag);
                }
                // The teammate list item takes PeopleItemBinding2, and
                // recognize_user_single_selection_list_item (58) takes PeopleItemBinding3. Each
                // class is tied to exactly one layout tag.
                case  LAYOUT_RECOGNITIONHUBTEAMMATELISTITEM: {
                    if ("layout/recognition_hub_teammate_list_item_0".equals(tag)) {
                        return new PeopleItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognition_hub_teammate_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOGNITIONHUBTEAMMATESHOWALLITEM: {
                    if ("layout/recognition_hub_teammate_showall_item_0".equals(tag)) {
                        return new TextActionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognition_hub_teammate_showall_item is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOGNIZEUSERSINGLESELECTIONLISTITEM: {
                    if ("layout/recognize_user_single_selection_list_item_0".equals(tag)) {
                        return new PeopleItemBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recognize_user_single_selection_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_RHACTIVITYERRORLAYOUT: {
                    if ("layout/rh_activity_error_layout_0".equals(tag)) {
                        return new NoResultsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rh_activity_error_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SENTIMENTFEEDBACKRESULTVIEW: {
                    if ("layout/sentiment_feedback_result_view_0".equals(tag)) {
                        return new SentimentResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sentiment_feedback_result_view is invalid. Received: " + tag);
                }
                case  LAYOUT_SENTIMENTLEAVEFEEDBACKBOTTOMSHEET: {
                    if ("layout/sentiment_leave_feedback_bottomsheet_0".equals(tag)) {
                        return new FeedbackFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sentiment_leave_feedback_bottomsheet is invalid. Received: " + tag);
                }
                case  LAYOUT_SENTIMENTLISTITEM: {
                    if ("layout/sentiment_list_item_0".equals(tag)) {
                        return new SentimentOptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sentiment_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SHAREONFEEDLAYOUT: {
                    if ("layout/share_on_feed_layout_0".equals(tag)) {
                        return new MessageSwitchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for share_on_feed_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SHOWMOREMSGBOTTOMSHEET: {
                    if ("layout/show_more_msg_bottom_sheet_0".equals(tag)) {
                        return new AwardPostBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for show_more_msg_bottom_sheet is invalid. Received: " + tag);
                }
                // The case label is LAYOUT_SKELETONCOVEOSEARCH (65), but the tag and the message
                // use skeleton_garlanix_search. That is the resource name this code is registered
                // for in layoutIds.
                case  LAYOUT_SKELETONCOVEOSEARCH: {
                    if ("layout/skeleton_garlanix_search_0".equals(tag)) {
                        return new PeopleSearchShimmerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for skeleton_garlanix_search is invalid. Received: " + tag);
                }
                case  LAYOUT_SKELETONMANAGEAWARDITEM: {
                    if ("layout/skeleton_manage_award_item_0".equals(tag)) {
                        return new AwardItemBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for skeleton_manage_award_item is invalid. Received: " + tag);
                }
                // Example: a view for R.layout.space reads 67 and arrives here. It becomes a
                // SpaceBinding only when its tag is exactly "layout/space_0"; "layout/space_1"
                // throws.
                case  LAYOUT_SPACE: {
                    if ("layout/space_0".equals(tag)) {
                        return new SpaceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for space is invalid. Received: " + tag);
                }
                // This is the last code, 68. A layout added after it needs its own constant, a
                // layoutIds entry and a case here, or it falls through to the null return below.
                case  LAYOUT_SUGGESTEDVALUESHEADERITEM: {
                    if ("layout/suggested_values_header_item_0".equals(tag)) {
                        return new OfflineBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for suggested_values_header_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached when layoutIds has no entry for layoutId, or when an owned code has no case,
        // since every case either returns or throws. Returning null instead of throwing lets the
        // caller try other mappers.
        return null;
    }

    /**
     * Handles layouts whose root is several sibling views. An empty array returns null before any
     * lookup. For a layout owned here, views[0] must still carry a tag, or a RuntimeException is
     * thrown. Apart from that, every path ends in null. Example: a two-view array for
     * R.layout.space with a tag on views[0] returns null, and the same array with no tag on
     * views[0] throws.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        // The same layoutIds lookup as the single-view form decides ownership. Only views[0] is
        // inspected, so tags on views[1] onward are never read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No layout here is bound from multiple root views; only the tag is validated.
        return null;
    }

    /** Each layout's root tag ("layout/<name>_0") with its layout id, for getLayoutId. */
    private static final java.util.HashMap<String, Integer> LAYOUT_TAGS = new java.util.HashMap<>();

    static {
        // Holds sixty-nine entries for sixty-eight layouts, because attachement_dialog_layout is
        // listed under both its layout and its layout-sw600dp tag. Each key must be identical to a
        // string tested in the matching getDataBinder case. Otherwise getLayoutId resolves tags
        // that getDataBinder rejects, or fails to resolve tags that getDataBinder accepts.
        LAYOUT_TAGS.put("layout/activity_collegue_nomination_0", R.layout.activity_collegue_nomination);
        LAYOUT_TAGS.put("layout/activity_give_recognition_award_0", R.layout.activity_give_recognition_award);
        LAYOUT_TAGS.put("layout/activity_recognition_hub_tab_layout_0", R.layout.activity_recognition_hub_tab_layout);
        LAYOUT_TAGS.put("layout/activity_recognition_show_all_0", R.layout.activity_recognition_show_all);
        LAYOUT_TAGS.put("layout/attachement_dialog_layout_0", R.layout.attachement_dialog_layout);
        // Both attachement tags map to the same resource id, so getLayoutId cannot report which
        // folder a tag came from. Only getDataBinder tells the variants apart, by the binding
        // class it returns.
        LAYOUT_TAGS.put("layout-sw600dp/attachement_dialog_layout_0", R.layout.attachement_dialog_layout);
        LAYOUT_TAGS.put("layout/award_comments_row_0", R.layout.award_comments_row);
        LAYOUT_TAGS.put("layout/award_post_toast_0", R.layout.award_post_toast);
        LAYOUT_TAGS.put("layout/awareness_check_answer_layout_0", R.layout.awareness_check_answer_layout);
        LAYOUT_TAGS.put("layout/awareness_check_single_answer_layout_0", R.layout.awareness_check_single_answer_layout);
        LAYOUT_TAGS.put("layout/base_toolbar_layout_0", R.layout.base_toolbar_layout);
        LAYOUT_TAGS.put("layout/bottom_sheet_layout_0", R.layout.bottom_sheet_layout);
        LAYOUT_TAGS.put("layout/bottom_sheet_list_item_0", R.layout.bottom_sheet_list_item);
        LAYOUT_TAGS.put("layout/common_error_layout_0", R.layout.common_error_layout);
        LAYOUT_TAGS.put("layout/common_search_bar_layout_0", R.layout.common_search_bar_layout);
        LAYOUT_TAGS.put("layout/company_values_list_item_0", R.layout.company_values_list_item);
        LAYOUT_TAGS.put("layout/department_detail_bottom_sheet_layout_0", R.layout.department_detail_bottom_sheet_layout);
        LAYOUT_TAGS.put("layout/empty_view_0", R.layout.empty_view);
        LAYOUT_TAGS.put("layout/experties_company_values_item_0", R.layout.experties_company_values_item);
        LAYOUT_TAGS.put("layout/experties_company_values_sheet_0", R.layout.experties_company_values_sheet);
        LAYOUT_TAGS.put("layout/feed_type_list_item_0", R.layout.feed_type_list_item);
        LAYOUT_TAGS.put("layout/fragment_enterprise_search_0", R.layout.fragment_enterprise_search);
        LAYOUT_TAGS.put("layout/fragment_feed_type_selection_0", R.layout.fragment_feed_type_selection);
        LAYOUT_TAGS.put("layout/fragment_manage_award_list_show_all_0", R.layout.fragment_manage_award_list_show_all);
        LAYOUT_TAGS.put("layout/fragment_nominate_colleague_0", R.layout.fragment_nominate_colleague);
        LAYOUT_TAGS.put("layout/fragment_nomination_colleague_show_all_0", R.layout.fragment_nomination_colleague_show_all);
        LAYOUT_TAGS.put("layout/fragment_personalize_award_0", R.layout.fragment_personalize_award);
        LAYOUT_TAGS.put("layout/fragment_recognition_hub_give_award_fragment_0", R.layout.fragment_recognition_hub_give_award_fragment);
        LAYOUT_TAGS.put("layout/item_progress_bar_common_0", R.layout.item_progress_bar_common);
        LAYOUT_TAGS.put("layout/list_awards_recogntion_hub_0", R.layout.list_awards_recogntion_hub);
        LAYOUT_TAGS.put("layout/list_item_awards_recognition_hub_dashboard_0", R.layout.list_item_awards_recognition_hub_dashboard);
        LAYOUT_TAGS.put("layout/list_item_blank_view_0", R.layout.list_item_blank_view);
        LAYOUT_TAGS.put("layout/list_item_recent_award_winner_0", R.layout.list_item_recent_award_winner);
        LAYOUT_TAGS.put("layout/list_item_show_all_awards_0", R.layout.list_item_show_all_awards);
        LAYOUT_TAGS.put("layout/list_view_item_row_0", R.layout.list_view_item_row);
        LAYOUT_TAGS.put("layout/manage_award_parent_layout_0", R.layout.manage_award_parent_layout);
        LAYOUT_TAGS.put("layout/navigation_drawer_footer_0", R.layout.navigation_drawer_footer);
        LAYOUT_TAGS.put("layout/navigation_drawer_footer_app_version_0", R.layout.navigation_drawer_footer_app_version);
        LAYOUT_TAGS.put("layout/navigation_drawer_profile_0", R.layout.navigation_drawer_profile);
        LAYOUT_TAGS.put("layout/no_notification_screen_layout_0", R.layout.no_notification_screen_layout);
        LAYOUT_TAGS.put("layout/notification_change_descriptive_popup_layout_0", R.layout.notification_change_descriptive_popup_layout);
        LAYOUT_TAGS.put("layout/qna_content_info_layout_0", R.layout.qna_content_info_layout);
        LAYOUT_TAGS.put("layout/recognition_dashboard_skeleton_0", R.layout.recognition_dashboard_skeleton);
        LAYOUT_TAGS.put("layout/recognition_detail_skeleton_0", R.layout.recognition_detail_skeleton);
        LAYOUT_TAGS.put("layout/recognition_hub_activity_item_0", R.layout.recognition_hub_activity_item);
        LAYOUT_TAGS.put("layout/recognition_hub_award_details_layout_0", R.layout.recognition_hub_award_details_layout);
        LAYOUT_TAGS.put("layout/recognition_hub_award_layout_0", R.layout.recognition_hub_award_layout);
        LAYOUT_TAGS.put("layout/recognition_hub_dashboard_nominations_list_item_0", R.layout.recognition_hub_dashboard_nominations_list_item);
        LAYOUT_TAGS.put("layout/recognition_hub_dashboard_peer_0", R.layout.recognition_hub_dashboard_peer);
        LAYOUT_TAGS.put("layout/recognition_hub_dashboard_recent_winners_0", R.layout.recognition_hub_dashboard_recent_winners);
        LAYOUT_TAGS.put("layout/recognition_hub_dashboard_teammate_0", R.layout.recognition_hub_dashboard_teammate);
        LAYOUT_TAGS.put("layout/recognition_hub_manage_award_item_0", R.layout.recognition_hub_manage_award_item);
        LAYOUT_TAGS.put("layout/recognition_hub_show_all_0", R.layout.recognition_hub_show_all);
        LAYOUT_TAGS.put("layout/recognition_hub_show_all_colleagues_list_item_0", R.layout.recognition_hub_show_all_colleagues_list_item);
        LAYOUT_TAGS.put("layout/recognition_hub_show_all_list_item_0", R.layout.recognition_hub_show_all_list_item);
        LAYOUT_TAGS.put("layout/recognition_hub_tab_layout_0", R.layout.recognition_hub_tab_layout);
        LAYOUT_TAGS.put("layout/recognition_hub_teammate_list_item_0", R.layout.recognition_hub_teammate_list_item);
        LAYOUT_TAGS.put("layout/recognition_hub_teammate_showall_item_0", R.layout.recognition_hub_teammate_showall_item);
        LAYOUT_TAGS.put("layout/recognize_user_single_selection_list_item_0", R.layout.recognize_user_single_selection_list_item);
        LAYOUT_TAGS.put("layout/rh_activity_error_layout_0", R.layout.rh_activity_error_layout);
        LAYOUT_TAGS.put("layout/sentiment_feedback_result_view_0", R.layout.sentiment_feedback_result_view);
        LAYOUT_TAGS.put("layout/sentiment_leave_feedback_bottomsheet_0", R.layout.sentiment_leave_feedback_bottomsheet);
        LAYOUT_TAGS.put("layout/sentiment_list_item_0", R.layout.sentiment_list_item);
        LAYOUT_TAGS.put("layout/share_on_feed_layout_0", R.layout.share_on_feed_layout);
        LAYOUT_TAGS.put("layout/show_more_msg_bottom_sheet_0", R.layout.show_more_msg_bottom_sheet);
        // This key uses the resource name skeleton_garlanix_search, in line with the getDataBinder
        // case for LAYOUT_SKELETONCOVEOSEARCH, so the two stay consistent despite the constant's
        // different name.
        LAYOUT_TAGS.put("layout/skeleton_garlanix_search_0", R.layout.skeleton_garlanix_search);
        LAYOUT_TAGS.put("layout/skeleton_manage_award_item_0", R.layout.skeleton_manage_award_item);
        LAYOUT_TAGS.put("layout/space_0", R.layout.space);
        // This is the last entry. Adding a layout, or a new resource-folder variant of an existing
        // one, needs a line here with the exact tag string that getDataBinder checks.
        LAYOUT_TAGS.put("layout/suggested_values_header_item_0", R.layout.suggested_values_header_item);
    }

    /**
     * Finds a root tag's text in LAYOUT_TAGS and returns the matching resource id. Example:
     * "layout-sw600dp/attachement_dialog_layout_0" gives R.layout.attachement_dialog_layout, and
     * "layout/space_1" gives 0 because only the _0 suffix is listed. A null tag gives 0 without
     * any map lookup.
     */
    @Override
    public int getLayoutId(String tag) {
        // 0 means the tag is not one of this module's layouts.
        Integer layoutId = tag == null ? null : LAYOUT_TAGS.get(tag);
        // The Integer is unboxed only when the lookup found a value. Unboxing a null Integer would
        // throw NullPointerException, and the ternary avoids that for unknown and null tags.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Any id other than BR._all gives null, including ids from other modules' BR classes, so the
     * only name this method can produce is "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The app declares no bindable fields besides _all.
        return localId == com.simpplr.cb.arcfield.BR._all ? "_all" : null;
    }
}
