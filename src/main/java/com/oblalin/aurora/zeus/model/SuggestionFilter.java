/*
 * Holds two no-suggestion strings, one for people or sites and one for topics, and decides whether
 * a new search string needs fresh suggestions.
 */
package com.oblalin.aurora.zeus.model;

import util.AppUtils;

public final class SuggestionFilter {

    String peopleOrSiteNoSuggestionsString;
    String topicNoSuggestionString;

    /**
     * Returns false only when searchText passes AppUtils.isValidString and newString begins with
     * it. For example, with searchText "jo", newString "john" compares substring(0,2) "jo" and
     * gives false, while "ja" gives true. A null newString always gives true.
     */
    public boolean isToLoadSuggestion(String newString, String searchText) {
        // The length test runs before substring so that a newString shorter than searchText never
        // throws StringIndexOutOfBoundsException.
        if(AppUtils.isValidString(searchText) && newString != null && newString.length() >= searchText.length() && searchText.equals(newString.substring(0,searchText.length()))) {
            return false;
        }
        return true;
    }

    public String getPeopleOrSiteNoSuggestionsString() {
        return peopleOrSiteNoSuggestionsString;
    }

    public String getTopicNoSuggestionString() {
        return topicNoSuggestionString;
    }

    public void setPeopleOrSiteNoSuggestionsString(String string) {
        peopleOrSiteNoSuggestionsString = string;
    }

    public void setTopicNoSuggestionString(String string) {
        topicNoSuggestionString = string;
    }
}
