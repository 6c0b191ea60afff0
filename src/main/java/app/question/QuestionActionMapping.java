/*
 * Builds a table indexed by QnaAction ordinal that gives each of eight actions a case number from
 * 1 to 8 and leaves 0 for any other constant. The array is sized from values(), so it has one slot
 * per constant.
 */
package app.question;

import qna.QnaAction;

// Maps each QnaAction constant to its case index in a switch.
public abstract class QuestionActionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[QnaAction.values().length];
        try {
            // For example, askQuestion gets 1 and viewQuestion gets 8; the numbers follow the
            // order of these statements, not the enum's ordinals.
            mapping[QnaAction.askQuestion.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[QnaAction.questionMediaAttachment.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[QnaAction.questionCreatedSuccessfully.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[QnaAction.createAnswers.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[QnaAction.voteOnAnswers.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[QnaAction.deleteQuestions.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[QnaAction.deleteAnswers.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[QnaAction.viewQuestion.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // The table is assigned only after all slots are filled, when static initialisation
        // finishes.
        $EnumSwitchMapping$0 = mapping;
    }
}
