package app.survey.state;

import app.survey.action.SurveyAction;

/**
 * Only startSurvey is mapped, to case 1; every other action stays zero.
 */
public abstract class SurveyActionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SurveyAction.values().length];
        try {
            iArr[SurveyAction.startSurvey.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
