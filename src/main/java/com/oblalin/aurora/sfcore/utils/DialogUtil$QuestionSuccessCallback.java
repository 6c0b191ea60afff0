/*
 * Callbacks that open either a question detail screen with arguments or the question list.
 */
package com.oblalin.aurora.sfcore.utils;

import android.os.Bundle;

public interface DialogUtil$QuestionSuccessCallback {
    void openQuestionDetailScreen(Bundle args);
    void openQuestionListScreen();
}
