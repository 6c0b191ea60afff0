/*
 * Robolectric tests for SurveyOptionsAdapter. Rows are created and bound against a real
 * RecyclerView and then clicked. The test checks that a click flips the selected flag and the
 * next-button flag on the option model itself, and that it reports to ISelectAnswerListener. In
 * check-box mode the adapter reports a multi-answer call carrying the new state, and in mode 1 it
 * reports a single-answer call.
 */
package app.survey.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.model.pulse_survey.SurveyQuestionOptions;
import com.oblalin.aurora.survey.util.ISelectAnswerListener;
import com.simpplr.cb.arcfield.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurveyOptionsAdapterTest {

    /**
     * Each listener call is recorded as a string holding its kind, the option text, the position
     * and, for multi-answer calls, the new state. This lets one assertion compare both the order
     * of the calls and their arguments.
     */
    private final List<String> calls = new ArrayList<>();
    private final ISelectAnswerListener listener = new ISelectAnswerListener() {
        @Override
        public void onSelectAnswer(SurveyQuestionOptions option, int position) {
            calls.add("single " + option.getText() + "@" + position);
        }

        @Override
        public void onSelectMultipleAnswer(SurveyQuestionOptions option, int position, boolean selected) {
            calls.add("multi " + option.getText() + "@" + position + "=" + selected);
        }
    };
    private RecyclerView parent;

    @Before
    public void screen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // Rows are created against a real RecyclerView that has a layout manager, which is the
        // kind of parent an adapter normally receives.
        parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * A fresh list is built for each test with both options unselected. The tests read the flags
     * back from these same objects, so the adapter is expected to change them in place.
     */
    private static ArrayList<SurveyQuestionOptions> options() {
        ArrayList<SurveyQuestionOptions> list = new ArrayList<>();
        list.add(new SurveyQuestionOptions(1, "Agree", false, null));
        list.add(new SurveyQuestionOptions(2, "Disagree", false, null));
        return list;
    }

    /**
     * Creates and binds one holder directly, with no layout pass, and returns the holder's
     * itemView so the test can click it.
     */
    private View boundRow(SurveyOptionsAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void tappingACheckBoxOptionTogglesItAndNextFollowsAnyChecked() {
        SurveyOptionsAdapter adapter = new SurveyOptionsAdapter(listener, SurveyOptionsAdapter.CHECK_BOX);
        ArrayList<SurveyQuestionOptions> options = options();
        adapter.updateItems(options);
        assertEquals(2, adapter.getItemCount());

        View row = boundRow(adapter, 1);
        // The first click selects the option and the second click deselects it. The next-button
        // flag follows the selection because this is the only option that gets checked.
        row.performClick();
        assertTrue(options.get(1).isSelected());
        assertTrue(options.get(1).isNextButtonNeedToEnable());
        row.performClick();
        assertFalse(options.get(1).isSelected());
        assertFalse(options.get(1).isNextButtonNeedToEnable());
        assertEquals(java.util.Arrays.asList("multi Disagree@1=true", "multi Disagree@1=false"), calls);
    }

    @Test
    public void tappingARadioOptionPicksItAndEnablesNext() {
        // In mode 1 a click is expected to report through onSelectAnswer, not through the
        // multi-answer callback.
        SurveyOptionsAdapter adapter = new SurveyOptionsAdapter(listener, 1);
        ArrayList<SurveyQuestionOptions> options = options();
        adapter.updateItems(options);

        View row = boundRow(adapter, 0);
        // A single click selects the option and enables next, and it records only "single
        // Agree@0".
        row.performClick();
        assertTrue(options.get(0).isSelected());
        assertTrue(options.get(0).isNextButtonNeedToEnable());
        assertEquals(java.util.Collections.singletonList("single Agree@0"), calls);
    }
}
