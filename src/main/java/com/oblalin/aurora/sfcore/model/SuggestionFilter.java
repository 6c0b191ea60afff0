package com.oblalin.aurora.sfcore.model;

import app.util.AppUtils;

/**
 * Holds the empty-result header texts and decides when suggestions must be fetched again.
 */
public final class SuggestionFilter {
    /**
     * Header text to be printed when people or site results are empty
     */
    String peopleOrSiteNoSuggestionsString;
    /**
     * Header text to be printed when topic results are empty
     */
    String topicNoSuggestionString;

    /**
     * Checks if a new search is required for the searchString
     */
    public boolean isToLoadSuggestion(String newSearchString, String oldSearchString) {
        // True unless the new string extends the old one: "ab" to "abc" reuses results, "abc" to
        // "ab" or "ax" reloads, and no valid old string or a null new one always reloads.
        return !AppUtils.isValidText(oldSearchString)||newSearchString==null||newSearchString.length()<oldSearchString.length()||!oldSearchString.equals(newSearchString.substring(0, oldSearchString.length()));
    }

    public String getPeopleOrSiteNoSuggestionsString() {
        return peopleOrSiteNoSuggestionsString;
    }

    public String getTopicNoSuggestionString() {
        return topicNoSuggestionString;
    }

    public void setPeopleOrSiteNoSuggestionsString(String peopleOrSiteNoSuggestionsString) {
        this.peopleOrSiteNoSuggestionsString = peopleOrSiteNoSuggestionsString;
    }

    public void setTopicNoSuggestionString(String topicNoSuggestionString) {
        this.topicNoSuggestionString = topicNoSuggestionString;
    }
}
