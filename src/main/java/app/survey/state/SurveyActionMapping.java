/*
 * Maps AnalyticsEvent ordinals to switch case numbers: startSurvey gets 1, every other constant 0.
 */
package app.survey.state;

import analytics2.AnalyticsEvent;

public abstract class SurveyActionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[AnalyticsEvent.values().length];
        try {
            iArr[AnalyticsEvent.startSurvey.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
