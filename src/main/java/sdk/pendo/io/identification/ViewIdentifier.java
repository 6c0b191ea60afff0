/*
 * Builds an IdentificationData snapshot of an Android view: its text, accessibility text, its own
 * id and its ancestors' ids, child count, index in its parent, list and drawer flags, and class
 * name. It can also fill a separate set of legacy texts, and it scores how closely a current
 * snapshot matches a stored one. buildIdentification and fillLegacyTexts produce snapshots, and
 * compareIdentification takes a pair of them. The three methods are static synchronized, so they
 * share the class lock and never run at the same time as each other; textExtractor does not take
 * that lock.
 */
package sdk.pendo.io.identification;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.pendo.io.events.ConditionData;
import sdk.pendo.io.events.IdentificationData;
import sdk.pendo.io.r2.d_2;
import sdk.pendo.io.utilities.ConditionMatcher;
import sdk.pendo.io.utilities.TextSanitizer;
import sdk.pendo.io.utilities.ViewActions;
import sdk.pendo.io.utilities.ViewDataHolder;
import sdk.pendo.io.utilities.ViewTypes;
import sdk.pendo.io.w2.b_2;

import java.util.ArrayList;

public final class ViewIdentifier {

    /**
     * findText and findNestedText are unboxed, so they must not be null. A null target gets back
     * an empty IdentificationData.
     */
    public synchronized static IdentificationData buildIdentification(@Nullable View target,
                                                                      Boolean findText,
                                                                      Boolean findNestedText) {

        IdentificationData data = new IdentificationData();
        if (target == null) return data;

        data.setPredicate(target);
        // Text is filled in priority order: the TextView's own text (an EditText's text is never
        // taken), then the title text view, then collected texts. Each later source writes only if
        // getTextBase64() is still empty.
        if (findText) {
            if (target instanceof TextView && !(target instanceof EditText)) {
                data.setText(((TextView) target).getText().toString());
            }

            if (ViewDataHolder.hasTitleTextView(target)) {
                TextView titleTextView = ViewDataHolder.getTitleTextView(target);
                if (titleTextView != null && titleTextView.getText() != null) {
                    if (TextUtils.isEmpty(data.getTextBase64())) {
                        data.setText(titleTextView.getText().toString().trim());
                    }
                }
            }

            if (TextUtils.isEmpty(data.getAccessibilityBase64())) {
                String accessibilityData = ViewDataHolder.getAccessibilityText(target);
                if (!TextUtils.isEmpty(accessibilityData)) {
                    data.setAccessibility(accessibilityData);
                }
            }

            // Descendant texts are gathered only for views that ViewTypes.shouldCollectTexts
            // accepts. They fill the text and accessibility slots only where the earlier steps
            // left them empty.
            if (ViewTypes.shouldCollectTexts(target)) {
                ViewDataHolder.TextCollector textCollector = new ViewDataHolder.TextCollector();
                ViewDataHolder.collectTexts(target, findNestedText, textCollector);
                if (textCollector.getText() != null) {
                    if (TextUtils.isEmpty(data.getTextBase64())) {
                        data.setText(textCollector.getText().trim());
                    }
                }
                if (textCollector.getAccessibility() != null) {
                    if (TextUtils.isEmpty(data.getAccessibilityBase64())) {
                        data.setAccessibility(textCollector.getAccessibility());
                    }
                }

                // Nested texts are stored only when findNestedText is set and the collector found
                // two or more; a single entry is dropped.
                if (findNestedText && textCollector.getNestedTexts() != null && textCollector.getNestedTexts().size() > 1) {
                    data.setNestedTexts(textCollector.getNestedTexts());
                }
            }
        }

        String idData = ViewDataHolder.getViewId(target);
        if (idData != null) {
            data.setId(idData);
        }

        // Walks every ancestor up to the root, nearest first. Parents that are not Views are
        // skipped, but the walk continues past them. Ancestors without an id add no entry, so the
        // list can be shorter than the depth or empty.
        ViewParent parent = target.getParent();
        ArrayList<String> parentIds = new ArrayList<>();
        while (parent != null) {
            if (parent instanceof View) {
                String parentId = ViewDataHolder.getViewId((View) parent);
                if(parentId != null){
                    parentIds.add(parentId);
                }
            }
            parent = parent.getParent();
        }
        data.setIdOfParents(parentIds);

        if (target instanceof ViewGroup) {
            data.setChildCount(((ViewGroup) target).getChildCount());
        }

        if (ViewDataHolder.isInsideList(target)) {
            data.setInsideList(true);
        }

        ViewParent parentView = target.getParent();
        if (parentView instanceof ViewGroup) {
            // indexOfChild returns -1 when target is not among the parent's children; in that case
            // no index is recorded.
            int indexInParent = ((ViewGroup) parentView).indexOfChild(target);
            if (indexInParent != -1) {
                data.setIndexInParent(indexInParent);
            }
        }

        if (ViewDataHolder.isInsideDrawer()) {
            data.setInsideDrawer(true);
        }

        if(ViewDataHolder.isList(target)){
            data.setIsList(true);
        }
        // getSimpleName gives the unqualified class name, e.g. "AppCompatButton" rather than the
        // full package path.
        data.setType(target.getClass().getSimpleName());
        return data;
    }

    /**
     * Writes into the object returned by idData.getLegacyTexts() and returns the same idData.
     * Unlike buildIdentification, it always searches nested text. It searches descendants only
     * when the target is clickable and no legacy text was found yet.
     */
    @SuppressWarnings("deprecation")
    @NonNull
    public synchronized static IdentificationData fillLegacyTexts(@NonNull View target, IdentificationData idData) {
        if (target == null) {
            return idData;
        }

        IdentificationData.LegacyTexts legacyTexts = idData.getLegacyTexts();
        if (target instanceof TextView && !(target instanceof EditText)) {
            legacyTexts.setText(((TextView) target).getText().toString());
        }

        if (ViewDataHolder.hasTitleTextView(target)) {
            TextView titleTextView = ViewDataHolder.findTitleTextView(target, true);
            if (titleTextView != null && titleTextView.getText() != null) {
                if (TextUtils.isEmpty(legacyTexts.getLegacyTextBase64())) {
                    legacyTexts.setText(titleTextView.getText().toString().trim());
                }
            }
        }

        boolean findNestedText = true;
        if (target.isClickable() && TextUtils.isEmpty(legacyTexts.getLegacyTextBase64())) {
            ViewDataHolder.TextCollector textCollector = new ViewDataHolder.TextCollector();
            ViewDataHolder.collectTextsLegacy(target, findNestedText, textCollector, true);
            if (textCollector.getText() != null) {
                legacyTexts.setText(textCollector.getText().trim());
            }
            if (textCollector.getAccessibility() != null) {
                legacyTexts.setAccessibilityData(textCollector.getAccessibility());
            }

            if (textCollector.getNestedTexts() != null && textCollector.getNestedTexts().size() > 1) {
                legacyTexts.setNestedTexts(textCollector.getNestedTexts());
            }
        }

        // The target's own accessibility text goes in last, and only when
        // getLegacyAccessibilityBase64() is null; this check is against null, not empty like the
        // text checks.
        String accessibilityData = ViewDataHolder.getAccessibilityText(target);
        if (!TextUtils.isEmpty(accessibilityData) && legacyTexts.getLegacyAccessibilityBase64() == null) {
            legacyTexts.setAccessibilityData(accessibilityData);
        }

        return idData;
    }

    /**
     * Confidence starts at 100. A difference in any identity field drops it to 0, each childCount
     * difference costs 5, and other differing fields cost nothing. The result is b_2.a(confidence
     * >= 70, confidence). When diff.b() is 0 and conditionData holds no conditions, it returns
     * (true, 100) at once.
     */
    public synchronized static b_2<Boolean, Integer> compareIdentification(
            @NonNull IdentificationData currentData,
            @NonNull IdentificationData storedData,
            boolean compareIdByParents,
            @Nullable ConditionData conditionData) {
        d_2 diff = currentData.diff(storedData);

        if (diff.b() == 0 && !ConditionMatcher.hasConditions(conditionData)) {
            return b_2.a(true, 100);
        }

        int confidence = 100;
        // Example: a diff whose only entry is childCount gives 95, a match. A differing "text"
        // entry gives 0, no match, and stops the loop. When compareIdByParents is true, a
        // differing idOfParents costs nothing.
        for (sdk.pendo.io.r2.b_2 entry : diff.a()) {
            String fieldName = entry.c();
            // A difference in any of these fields means the views don't match
            if ("parentId".equals(fieldName) ||
                    "indexInParent".equals(fieldName) ||
                    ("idOfParents".equals(fieldName) && !compareIdByParents) ||
                    "id".equals(fieldName) ||
                    "type".equals(fieldName) ||
                    "text".equals(fieldName) ||
                    "RAPredicate".equals(fieldName) ||
                    "label".equals(fieldName)) {
                confidence = 0;
                break;
            } else if ("childCount".equals(fieldName)) {
                confidence -= 5;
            }
        }

        return b_2.a(confidence >= 70, confidence);
    }

    /**
     * Non-empty TextView text is passed through TextSanitizer.sanitize, stored under "result" via
     * getData(), and returns true. A null view, a view that is not a TextView, or empty text
     * returns false and stores nothing.
     */
    public static ViewActions.ActionCallback textExtractor = new ViewActions.ActionCallback() {
        @Override
        public boolean performActionOnView(@Nullable View view, Bundle args) {

            if (null == view) {
                return false;
            }

            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    String sanitizedText = TextSanitizer.sanitize(text).toString();
                    getData().putString("result", sanitizedText);
                    return true;
                }
            }

            return false;
        }
    };
}
