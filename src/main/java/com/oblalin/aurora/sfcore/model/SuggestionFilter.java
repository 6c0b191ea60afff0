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

    /**
     * The mention being typed in the message: whether one is being added, where it starts, and
     * its text with the range [mentionStart, mentionEnd) of the message it covers. The composer
     * resets them when the message is sent.
     */
    boolean isAddingMention;
    int mentionPosition;
    String mentionText = "";
    int mentionStart;
    int mentionEnd;

    public boolean isAddingMention() {
        return isAddingMention;
    }

    public void setIsAddingMention(boolean isAddingMention) {
        this.isAddingMention = isAddingMention;
    }

    public int getMentionPosition() {
        return mentionPosition;
    }

    public void setMentionPosition(int mentionPosition) {
        this.mentionPosition = mentionPosition;
    }

    public String getMentionText() {
        return mentionText;
    }

    /** Sets the mention's [text] and the range of the message from [start] to [end] it covers. */
    public void setMentionText(int start, String text, int end) {
        this.mentionStart = start;
        this.mentionText = text;
        this.mentionEnd = end;
    }
}
