// Stand-in for the Pendo SDK's tooltip guide: a popup with the guide's texts under its anchor view.
package sdk.pendo.io.actions;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import external.sdk.pendo.io.tooltip.c_2;

public class ToolTipVisualGuide extends VisualGuide {

    private c_2 tooltip;

    public ToolTipVisualGuide(String guideId) {
        super(guideId);
    }

    public static void showToolTip(ToolTipVisualGuide guide, String guideId, View anchorView, String title, String body,
                                   String footer, boolean dismissable, String primaryLabel, String secondaryLabel,
                                   boolean showArrow, String arrowPosition, String extraOne, String extraTwo,
                                   String extraThree, external.sdk.pendo.io.tooltip.b_2 style) {
        if (anchorView == null || !guidesEnabled()) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, body, footer}) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() == 0 ? "" : "\n").append(part);
            }
        }
        TextView content = new TextView(anchorView.getContext());
        content.setText(text);
        int pad = Math.round(12 * anchorView.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (style != null) {
            content.setTextColor(style.textColor);
            popup.setBackgroundDrawable(new ColorDrawable(style.backgroundColor));
        }
        popup.setOutsideTouchable(dismissable);
        popup.setFocusable(dismissable);
        guide.tooltip = new c_2(popup, anchorView);
        guide.tooltip.show();
    }

    public static void dismissTask(ToolTipVisualGuide guide) {
        if (guide.tooltip != null) {
            guide.tooltip.dismiss();
            guide.tooltip = null;
        }
    }
}
