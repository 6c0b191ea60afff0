/*
 * Holds one poll as parsed by Gson: its title, answers, vote total, whether a vote was cast, and a
 * selected answer position.
 */
package com.oblalin.aurora.zeus.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Feed Poll Model
 */

public final class FeedPoll {

    /**
     * Boolean rather than boolean, so it is null when the key is absent; unboxing getHasVoted() in
     * a condition would then throw NullPointerException.
     */
    @SerializedName("hasVoted")

    @Expose

    private Boolean hasVoted;
    @SerializedName("listOfAnswers")
    @Expose
    private List<PollAnswer> listOfAnswers = null;
    @SerializedName("title")

    @Expose

    private String title;
    /**
     * Integer, so it is null rather than 0 when the key is missing.
     */
    @SerializedName("totalVotes")

    @Expose

    private Integer totalVotes;

    /**
     * Defaults to -1, which is not a valid index into listOfAnswers; Gson keeps that default when
     * the key is missing because the implicit no-arg constructor runs the initializer.
     */
    @SerializedName("selectedPollPosition")
    @Expose
    private int selectedPollPosition = -1;

    @SerializedName("myChoiceId")
    @Expose
    private String myChoiceId;

    /**
     * @return The hasVoted
     */

    public Boolean getHasVoted()

    {

        return hasVoted;

    }

    /**
     * @param hasVoted The hasVoted
     */

    public void setHasVoted(Boolean hasVoted) {

        this.hasVoted = hasVoted;

    }

    /**
     * @return The listOfAnswers
     */
    public List<PollAnswer> getListOfAnswers() {
        return listOfAnswers;
    }

    /**
     * @param listOfAnswers The listOfAnswers
     */
    public void setListOfAnswers(List<PollAnswer> listOfAnswers) {
        this.listOfAnswers = listOfAnswers;
    }

    /**
     * @return The title
     */

    public String getTitle()

    {

        return title;

    }

    /**
     * @param title The title
     */

    public void setTitle(String title)

    {

        this.title = title;

    }

    /**
     * @return The totalVotes
     */

    public Integer getTotalVotes()

    {

        return totalVotes;

    }

    /**
     * @param totalVotes The totalVotes
     */

    public void setTotalVotes(Integer totalVotes)

    {
        this.totalVotes = totalVotes;
    }

    public int getSelectedPollPosition() {
        return selectedPollPosition;
    }

    public void setSelectedPollPosition(int selectedPollPosition) {
        this.selectedPollPosition = selectedPollPosition;
    }
}
