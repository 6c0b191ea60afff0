// Stand-in for the Pendo SDK's element identification: what is known of a view, to find it again later.
package sdk.pendo.io.events;

import android.util.Base64;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import sdk.pendo.io.r2.b_2;
import sdk.pendo.io.r2.d_2;

public final class IdentificationData {

    private String predicate;
    private String textBase64;
    private String accessibilityBase64;
    private List<String> nestedTexts;
    private String id;
    private List<String> idOfParents = new ArrayList<>();
    private Integer childCount;
    private boolean insideList;
    private Integer indexInParent;
    private boolean insideDrawer;
    private boolean isList;
    private String type;
    private final LegacyTexts legacyTexts = new LegacyTexts();

    static String base64(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The view's class stands for the predicate it must match. */
    public void setPredicate(View view) {
        predicate = view.getClass().getName();
    }

    public void setText(String text) {
        textBase64 = base64(text);
    }

    public String getTextBase64() {
        return textBase64;
    }

    public void setAccessibility(String text) {
        accessibilityBase64 = base64(text);
    }

    public String getAccessibilityBase64() {
        return accessibilityBase64;
    }

    public void setNestedTexts(List<String> texts) {
        nestedTexts = new ArrayList<>(texts);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdOfParents(List<String> ids) {
        idOfParents = new ArrayList<>(ids);
    }

    public void setChildCount(int count) {
        childCount = count;
    }

    public void setInsideList(boolean value) {
        insideList = value;
    }

    public void setIndexInParent(int index) {
        indexInParent = index;
    }

    public void setInsideDrawer(boolean value) {
        insideDrawer = value;
    }

    public void setIsList(boolean value) {
        isList = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public LegacyTexts getLegacyTexts() {
        return legacyTexts;
    }

    /** The fields that differ from other, by the names the matcher weighs. */
    public d_2 diff(IdentificationData other) {
        d_2 result = new d_2();
        compare(result, "RAPredicate", predicate, other.predicate);
        compare(result, "text", textBase64, other.textBase64);
        compare(result, "label", accessibilityBase64, other.accessibilityBase64);
        compare(result, "nestedTexts", nestedTexts, other.nestedTexts);
        compare(result, "id", id, other.id);
        compare(result, "idOfParents", idOfParents, other.idOfParents);
        compare(result, "childCount", childCount, other.childCount);
        compare(result, "insideList", insideList, other.insideList);
        compare(result, "indexInParent", indexInParent, other.indexInParent);
        compare(result, "insideDrawer", insideDrawer, other.insideDrawer);
        compare(result, "isList", isList, other.isList);
        compare(result, "type", type, other.type);
        return result;
    }

    private static void compare(d_2 result, String name, Object mine, Object theirs) {
        if (!Objects.equals(mine, theirs)) {
            result.add(new b_2(name, mine, theirs));
        }
    }

    /** Texts as the older matcher collected them. */
    public static final class LegacyTexts {
        private String textBase64;
        private String accessibilityBase64;
        private List<String> nestedTexts;

        public void setText(String text) {
            textBase64 = base64(text);
        }

        public String getLegacyTextBase64() {
            return textBase64;
        }

        public void setAccessibilityData(String text) {
            accessibilityBase64 = base64(text);
        }

        public String getLegacyAccessibilityBase64() {
            return accessibilityBase64;
        }

        public void setNestedTexts(List<String> texts) {
            nestedTexts = new ArrayList<>(texts);
        }

        public List<String> getNestedTexts() {
            return nestedTexts;
        }
    }
}
