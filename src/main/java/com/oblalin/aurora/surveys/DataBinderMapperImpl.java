/*
 * Maps this module's layout resource ids to their data binding classes, and maps layout root tags
 * back to layout ids. A static SparseIntArray turns each R.layout id into a small internal id from
 * 1 to 13. getDataBinder switches on that id, checks the root view's tag and then constructs the
 * matching binding. collectDependencies names two other mappers so the framework can also consult
 * them. getLayoutId works in the reverse direction through a tag-to-id HashMap, and
 * convertBrIdToString recognizes only the _all field id.
 */
package com.oblalin.aurora.surveys;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.r_2;

import com.simpplr.cb.arcfield.R;

import java.util.ArrayList;
import java.util.List;

import app.surveys.databinding.ShimmerFrameAltItemBinding;
import app.surveys.databinding.ShimmerFrameItemBinding;
import app.surveys.databinding.ShimmerFrameLinearItemBinding;
import app.surveys.databinding.SurveyDialogBinding;
import app.surveys.databinding.SurveyHomeBinding;
import app.surveys.databinding.SurveyIntroBindingImpl;
import app.surveys.databinding.SurveyItemBinding;
import app.surveys.databinding.SurveyOptionItemBinding2;
import app.surveys.databinding.SurveyOptionItemBindingImpl;
import app.surveys.databinding.SurveyQuestionBinding;
import app.surveys.databinding.SurveyQuestionBindingImpl;
import app.surveys.databinding.SurveyResultsBinding;
import app.surveys.databinding.SurveysListingBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * to mean a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYPULSESURVEY = 1;

  private static final int LAYOUT_FRAGMENTSURVEYCOMPLETE = 2;

  private static final int LAYOUT_FRAGMENTSURVEYHOME = 3;

  private static final int LAYOUT_FRAGMENTSURVEYLISTING = 4;

  private static final int LAYOUT_FRAGMENTSURVEYQUESTIONS = 5;

  private static final int LAYOUT_LISTITEMSURVEYLIST = 6;

  private static final int LAYOUT_LISTITEMSURVEYMULTIPLEOPTION = 7;

  private static final int LAYOUT_LISTITEMSURVEYOPTIONS = 8;

  private static final int LAYOUT_SKELETONSURVEYHOME = 9;

  private static final int LAYOUT_SKELETONSURVEYQUESTION = 10;

  private static final int LAYOUT_SKELETONSURVEYSLISTING = 11;

  private static final int LAYOUT_SURVEYCOMPLETELISTROWDATA = 12;

  private static final int LAYOUT_SURVEYEXITDIALOGLAYOUT = 13;

  /**
   * The argument 13 is only the initial capacity and matches the thirteen layouts put in the
   * static block below. This file only reads the map after that block has run.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Keys are R.layout resource ids and values are the internal ids declared above, one for each
    // layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pulse_survey, LAYOUT_ACTIVITYPULSESURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_complete, LAYOUT_FRAGMENTSURVEYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_home, LAYOUT_FRAGMENTSURVEYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_listing, LAYOUT_FRAGMENTSURVEYLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_questions, LAYOUT_FRAGMENTSURVEYQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_survey_list, LAYOUT_LISTITEMSURVEYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_survey_multiple_option, LAYOUT_LISTITEMSURVEYMULTIPLEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_survey_options, LAYOUT_LISTITEMSURVEYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skeleton_survey_home, LAYOUT_SKELETONSURVEYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skeleton_survey_question, LAYOUT_SKELETONSURVEYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skeleton_surveys_listing, LAYOUT_SKELETONSURVEYSLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_complete_list_row_data, LAYOUT_SURVEYCOMPLETELISTROWDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_exit_dialog_layout, LAYOUT_SURVEYEXITDIALOGLAYOUT);
  }

  /**
   * Builds a new list on each call, holding the base-adapters mapper and the commons module's
   * mapper, so layouts this module does not own can be looked up in those.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.oblalin.aurora.commons.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the lookup, get yields 0, the check below fails, and the method
    // returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each root tag has the form "layout/<name>_0". A null tag throws before any case is tried,
      // even when the layout id matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every internal id from 1 to 13 has a case, so each matched layout ends in either a new
      // binding or an IllegalArgumentException, and the final return null is reached only for
      // unknown layouts. Each case fixes its binding class. For example, tag
      // "layout/fragment_survey_home_0" under R.layout.fragment_survey_home yields
      // SurveyQuestionBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPULSESURVEY: {
          if ("layout/activity_pulse_survey_0".equals(tag)) {
            return new SurveyHomeBinding(component, view);
          }
          // A tag that differs from the expected one, such as another layout's root tag, throws
          // IllegalArgumentException, and no other binding is tried.
          throw new IllegalArgumentException(r_2.j("The tag for activity_pulse_survey is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSURVEYCOMPLETE: {
          if ("layout/fragment_survey_complete_0".equals(tag)) {
            return new SurveyResultsBinding(component, view);
          }
          throw new IllegalArgumentException(r_2.j("The tag for fragment_survey_complete is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSURVEYHOME: {
          if ("layout/fragment_survey_home_0".equals(tag)) {
            return new SurveyQuestionBinding(component, view);
          }
          throw new IllegalArgumentException(r_2.j("The tag for fragment_survey_home is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSURVEYLISTING: {
          if ("layout/fragment_survey_listing_0".equals(tag)) {
            return new SurveysListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(r_2.j("The tag for fragment_survey_listing is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSURVEYQUESTIONS: {
          if ("layout/fragment_survey_questions_0".equals(tag)) {
            return new SurveyQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(r_2.j("The tag for fragment_survey_questions is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMSURVEYLIST: {
          if ("layout/list_item_survey_list_0".equals(tag)) {
            return new SurveyIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException(r_2.j("The tag for list_item_survey_list is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMSURVEYMULTIPLEOPTION: {
          if ("layout/list_item_survey_multiple_option_0".equals(tag)) {
            return new SurveyOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(r_2.j("The tag for list_item_survey_multiple_option is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMSURVEYOPTIONS: {
          if ("layout/list_item_survey_options_0".equals(tag)) {
            return new SurveyOptionItemBinding2(component, view);
          }
          throw new IllegalArgumentException(r_2.j("The tag for list_item_survey_options is invalid. Received: ", tag));
        }
        case  LAYOUT_SKELETONSURVEYHOME: {
          if ("layout/skeleton_survey_home_0".equals(tag)) {
            return new ShimmerFrameItemBinding(component, view);
          }
          throw new IllegalArgumentException(r_2.j("The tag for skeleton_survey_home is invalid. Received: ", tag));
        }
        case  LAYOUT_SKELETONSURVEYQUESTION: {
          if ("layout/skeleton_survey_question_0".equals(tag)) {
            return new ShimmerFrameAltItemBinding(component, view);
          }
          throw new IllegalArgumentException(r_2.j("The tag for skeleton_survey_question is invalid. Received: ", tag));
        }
        case  LAYOUT_SKELETONSURVEYSLISTING: {
          if ("layout/skeleton_surveys_listing_0".equals(tag)) {
            return new ShimmerFrameLinearItemBinding(component, view);
          }
          throw new IllegalArgumentException(r_2.j("The tag for skeleton_surveys_listing is invalid. Received: ", tag));
        }
        case  LAYOUT_SURVEYCOMPLETELISTROWDATA: {
          if ("layout/survey_complete_list_row_data_0".equals(tag)) {
            return new SurveyItemBinding(component, view);
          }
          throw new IllegalArgumentException(r_2.j("The tag for survey_complete_list_row_data is invalid. Received: ", tag));
        }
        case  LAYOUT_SURVEYEXITDIALOGLAYOUT: {
          if ("layout/survey_exit_dialog_layout_0".equals(tag)) {
            return new SurveyDialogBinding(component, view);
          }
          throw new IllegalArgumentException(r_2.j("The tag for survey_exit_dialog_layout is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  /**
   * This variant handles layouts whose root is several views, and it reads only the first view's
   * tag. An empty array returns null. The switch has no cases, so a known layout with a non-null
   * tag also returns null, while a known layout whose first view has a null tag throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
    	return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /** Each layout's root tag ("layout/<name>_0") with its layout id, for getLayoutId. */
  private static final java.util.HashMap<String, Integer> LAYOUT_TAGS = new java.util.HashMap<>();

  static {
    // These keys must match the tags tested in getDataBinder exactly, so that both directions
    // agree on each layout.
    LAYOUT_TAGS.put("layout/activity_pulse_survey_0", R.layout.activity_pulse_survey);
    LAYOUT_TAGS.put("layout/fragment_survey_complete_0", R.layout.fragment_survey_complete);
    LAYOUT_TAGS.put("layout/fragment_survey_home_0", R.layout.fragment_survey_home);
    LAYOUT_TAGS.put("layout/fragment_survey_listing_0", R.layout.fragment_survey_listing);
    LAYOUT_TAGS.put("layout/fragment_survey_questions_0", R.layout.fragment_survey_questions);
    LAYOUT_TAGS.put("layout/list_item_survey_list_0", R.layout.list_item_survey_list);
    LAYOUT_TAGS.put("layout/list_item_survey_multiple_option_0", R.layout.list_item_survey_multiple_option);
    LAYOUT_TAGS.put("layout/list_item_survey_options_0", R.layout.list_item_survey_options);
    LAYOUT_TAGS.put("layout/skeleton_survey_home_0", R.layout.skeleton_survey_home);
    LAYOUT_TAGS.put("layout/skeleton_survey_question_0", R.layout.skeleton_survey_question);
    LAYOUT_TAGS.put("layout/skeleton_surveys_listing_0", R.layout.skeleton_surveys_listing);
    LAYOUT_TAGS.put("layout/survey_complete_list_row_data_0", R.layout.survey_complete_list_row_data);
    LAYOUT_TAGS.put("layout/survey_exit_dialog_layout_0", R.layout.survey_exit_dialog_layout);
  }

  /**
   * Reverses getDataBinder's lookup. For example, "layout/survey_exit_dialog_layout_0" returns
   * R.layout.survey_exit_dialog_layout, and a null tag returns 0 without touching the map.
   * Matching is exact, so a tag with a different suffix also gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 means the tag is not one of this module's layouts.
    Integer layoutId = tag == null ? null : LAYOUT_TAGS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Any id other than BR._all maps to null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The app declares no bindable fields besides _all.
    return localId == com.simpplr.cb.arcfield.BR._all ? "_all" : null;
  }
}
