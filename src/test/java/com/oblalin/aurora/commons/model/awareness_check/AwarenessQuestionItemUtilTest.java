/*
 * Exercises AwarenessQuestionItemUtil on question items built by two helpers. option makes an
 * option whose id fills two constructor slots. question wraps options with a required count, a
 * selected count and whether next was clicked. The tests cover answer checking and when the next
 * button is enabled, saving the first selection and resetting an attempt. They also check the
 * warning text chosen from a state code and the required count, read from the app's strings
 * through the Robolectric context.
 */
package com.oblalin.aurora.commons.model.awareness_check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AwarenessQuestionItemUtilTest {
    private static OptionsItem option(String id, Boolean correct, boolean selected) {
        // The same id value is passed as both the third and fourth constructor arguments, so a
        // null id fills both with null.
        return new OptionsItem(correct, null, id, id, selected, null, false, false);
    }

    private static AwarenessQuestionItem question(int needed, int selected, boolean nextClicked, OptionsItem... options) {
        // Arrays.asList returns a fixed-size list, so it is copied into a new ArrayList to give
        // the item a resizable options list.
        return new AwarenessQuestionItem(new ArrayList<>(Arrays.asList(options)), "q", "Question", 1, needed, false,
                selected, false, new ArrayList<>(), nextClicked, false, true, new ArrayList<>(), false);
    }

    @Test
    public void answerChecksFailOnlyOnASelectedWrongOptionAndNextNeedsTheRequiredCount() {
        AwarenessQuestionItemUtil right = new AwarenessQuestionItemUtil(question(1, 1, true,
                option("a", true, true), option("b", false, false)));
        // One correct option selected out of one needed, with next clicked, passes the check and
        // enables next.
        assertTrue(right.checkForAnswers());
        assertTrue(right.isNextButtonNeedToBeEnable());

        AwarenessQuestionItemUtil wrong = new AwarenessQuestionItemUtil(question(1, 1, true,
                option("a", true, false), option("b", false, true)));
        // Selecting the wrong option b fails the check even though the selected count matches the
        // one needed.
        assertFalse(wrong.checkForAnswers());
        assertFalse(wrong.isNextButtonNeedToBeEnable());
        // Clearing the clicked flag enables next with one of one selected. Raising the selected
        // count to two against one needed disables it again.
        wrong.getQuestionsItem().setNextButtonClicked(false);
        assertTrue(wrong.isNextButtonNeedToBeEnable());
        wrong.getQuestionsItem().setNoOfItemSelected(2);
        assertFalse(wrong.isNextButtonNeedToBeEnable());

        // An item made with the no-argument constructor, which has no options, counts as not
        // answered.
        assertFalse(new AwarenessQuestionItemUtil(new AwarenessQuestionItem()).checkForAnswers());
    }

    @Test
    public void firstSelectionIsSnapshottedAndResetClearsTheAttempt() {
        AwarenessQuestionItemUtil util = new AwarenessQuestionItemUtil(question(2, 2, true,
                option("a", true, true), option(null, true, true), option("c", false, false)));
        util.saveFirstTimeSelected();
        // The selected option with a null id is recorded as an empty string, and the unselected
        // option c is left out, giving [a, ""].
        assertEquals(Arrays.asList("a", ""), util.getQuestionsItem().getSelectedFirstTime());

        util.resetQuestionItem();
        AwarenessQuestionItem item = util.getQuestionsItem();
        // Reset clears the count, the clicked flag, the first-time list and each option's
        // selection.
        assertEquals(0, item.getNoOfItemSelected());
        assertFalse(item.isNextButtonClicked());
        assertTrue(item.getSelectedFirstTime().isEmpty());
        assertFalse(item.getOptions().get(0).isSelected());
    }

    @Test
    public void warningMessagesFollowTheStateAndTheNumberOfAnswers() {
        Context context = RuntimeEnvironment.getApplication();
        AwarenessQuestionItemUtil one = new AwarenessQuestionItemUtil(question(1, 1, true, option("a", true, true)));
        AwarenessQuestionItemUtil two = new AwarenessQuestionItemUtil(question(2, 2, true, option("a", true, true)));
        // Code 1 gives the correct text and code 2 the incorrect one, singular when one answer is
        // needed and plural for two. Code 3 gives the select-only text with the required count. A
        // null context gives an empty string.
        assertEquals("Your answer is correct", one.getWarningMessage(1, context));
        assertEquals("Your answers are correct", two.getWarningMessage(1, context));
        assertEquals("Your answer is incorrect", one.getWarningMessage(2, context));
        assertEquals("Your answers are incorrect", two.getWarningMessage(2, context));
        assertEquals("Select only 2 answers", two.getWarningMessage(3, context));
        assertEquals("", two.getWarningMessage(1, null));
    }
}
