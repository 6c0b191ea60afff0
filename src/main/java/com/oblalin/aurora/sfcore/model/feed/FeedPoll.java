/*
 * Gson-mapped poll holding its title, whether the user has voted, the vote total, the answer list
 * and the chosen answer. hasVoted and totalVotes are boxed, so they stay null when the JSON leaves
 * them out, and unboxing them then throws.
 */
package com.oblalin.aurora.sfcore.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FeedPoll {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("hasVoted")
    @Expose
    private Boolean hasVoted;
    @SerializedName("totalVotes")
    @Expose
    private Integer totalVotes;
    /**
     * Null until the JSON or setListOfAnswers supplies a list, and that list is kept by reference.
     */
    @SerializedName("listOfAnswers")
    @Expose
    private List<PollAnswer> listOfAnswers = null;
    @SerializedName("myChoiceId")
    @Expose
    private String myChoiceId;
    /**
     * Starts at -1, which is not a valid list index, until setSelectedPollPosition or the JSON
     * gives a value.
     */
    @SerializedName("selectedPollPosition")
    @Expose
    private int selectedPollPosition = -1;

    public Boolean getHasVoted() {
        return hasVoted;
    }

    public List<PollAnswer> getListOfAnswers() {
        return listOfAnswers;
    }

    public int getSelectedPollPosition() {
        return selectedPollPosition;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotalVotes() {
        return totalVotes;
    }

    public void setHasVoted(Boolean hasVoted) {
        this.hasVoted = hasVoted;
    }

    public void setListOfAnswers(List<PollAnswer> listOfAnswers) {
        this.listOfAnswers = listOfAnswers;
    }

    public void setSelectedPollPosition(int selectedPollPosition) {
        this.selectedPollPosition = selectedPollPosition;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalVotes(Integer totalVotes) {
        this.totalVotes = totalVotes;
    }


}
