/*
 * Robolectric tests for SurveyListAdapter in its list-view mode, run under the en-US locale so the
 * English strings being compared stay fixed. A survey flagged as a loader maps to the loader view
 * type and a ProgressViewHolder, and any other survey maps to the item type and a
 * SurveyViewHolder. Binding a survey writes its closing text, its closing colour and its estimated
 * time, and the test checks that a recycled holder gets the normal colour back when it is rebound.
 */
package app.survey.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.model.pulse_survey.Survey;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.simpplr.cb.arcfield.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.ProgressViewHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class SurveyListAdapterTest {

    /**
     * Clicks are not under test here, so the listener ignores every call.
     */
    private final IRecyclerViewClickListener<Object> listener = new IRecyclerViewClickListener<Object>() {
        @Override
        public <T> void onItemClick(T data) {
        }
    };

    /**
     * The last two constructor arguments are the loader flag and the number of days until the
     * survey closes. The 3 is the estimated time that the bound row shows as "3 mins".
     */
    private static Survey survey(String name, int closesInDays, boolean loader) {
        Survey s = new Survey(true, "id-" + name, name, "adhoc", null, null, 3, "Tell us", loader, closesInDays);
        return s;
    }

    private SurveyListAdapter adapterWith(Survey... surveys) {
        // The adapter is built in the SURVEY_LIST_VIEW mode taken from its companion object.
        SurveyListAdapter adapter = new SurveyListAdapter(listener, SurveyListAdapter.Companion.getSURVEY_LIST_VIEW());
        ArrayList<Object> items = new ArrayList<>();
        for (Survey s : surveys) items.add(s);
        adapter.setData(items);
        return adapter;
    }

    @Test
    public void theLoadingRowAtTheEndIsAProgressCell() {
        // The second survey is a blank loader item, and it still counts toward getItemCount, which
        // gives 2.
        SurveyListAdapter adapter = adapterWith(survey("Pulse", 5, false), survey("", 0, true));
        assertEquals(2, adapter.getItemCount());
        assertEquals(SurveyListAdapter.Companion.getITEM_CELL(), adapter.getItemViewType(0));
        assertEquals(SurveyListAdapter.Companion.getLOADER_CELL(), adapter.getItemViewType(1));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout parent = new FrameLayout(activity);
        // onCreateViewHolder is called without any binding, so the holder class here is decided by
        // the view type alone.
        assertTrue(adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) instanceof SurveyViewHolder);
        assertTrue(adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)) instanceof ProgressViewHolder);
    }

    @Test
    public void aSurveyClosingSoonSaysWhenAndTurnsOrange() {
        // Closing in 0, 1 and 9 days covers the "today" text, the singular "day" and the plural
        // "days".
        SurveyListAdapter adapter = adapterWith(survey("Closing", 0, false), survey("Later", 1, false), survey("Far", 9, false));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout parent = new FrameLayout(activity);

        SurveyViewHolder today = (SurveyViewHolder) adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(today, 0);
        assertEquals("Closes today", today.getBinding().mTvClosesInDays.getText().toString());
        // A survey that closes today (0 days) shows its closing text in color_negtive.
        assertEquals(activity.getColor(R.color.color_negtive), today.getBinding().mTvClosesInDays.getCurrentTextColor());
        assertEquals("3 mins", today.getBinding().mTvEstTime.getText().toString());

        SurveyViewHolder tomorrow = (SurveyViewHolder) adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(tomorrow, 1);
        assertEquals("Closes in 1 day", tomorrow.getBinding().mTvClosesInDays.getText().toString());

        // a recycled row for a survey with time left gets the normal colour back
        adapter.onBindViewHolder(today, 2);
        // The holder first bound at position 0 is rebound to position 2, which closes in 9 days.
        // Its colour must return to black_60, or else the colour from the earlier binding would
        // stay on the recycled row.
        assertEquals("Closes in 9 days", today.getBinding().mTvClosesInDays.getText().toString());
        assertEquals(activity.getColor(R.color.black_60), today.getBinding().mTvClosesInDays.getCurrentTextColor());
    }
}
