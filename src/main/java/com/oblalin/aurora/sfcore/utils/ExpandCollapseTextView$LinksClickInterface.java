/*
 * Callback reporting a tapped link string together with an integer position.
 */
package com.oblalin.aurora.sfcore.utils;

public interface ExpandCollapseTextView$LinksClickInterface {

    void clickedLink(String link, int position);
}
