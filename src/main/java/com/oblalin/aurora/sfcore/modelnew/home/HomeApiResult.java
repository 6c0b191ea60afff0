/*
 * Holds the outcome of one of several home-screen API calls. It has a status string that starts as
 * "success", one slot for each possible payload, a Throwable for failures, and one boolean per
 * call kind that marks which call produced it. Callers fill it through setters. getResponse
 * returns the object itself, so anyone reading it as a NetworkResponse gets the whole envelope.
 */
package com.oblalin.aurora.sfcore.modelnew.home;

import customfields.ProfileResponse;

import model.content.ContentListResponse;

import app.orgchart3.OrgChart;

import app.api.model5.ApiResponse;

import com.oblalin.aurora.sfcore.network.NetworkResponse;

public final class HomeApiResult implements NetworkResponse<HomeApiResult> {

    /**
     * Stays "success" until setStatus replaces it. setThrowable does not touch it, so status and
     * failure are set independently.
     */
    String status = "success";
    /**
     * Payload slots: at most one is expected to be filled for a given call. Any slot that was
     * never set stays null.
     */
    ProfileResponse userInfoResult;
    ApiResponse userEndrosementResult;
    ContentListResponse contentResult;
    OrgChart orgChartResult;
    /**
     * Null unless setThrowable was called.
     */
    Throwable throwable;
    /**
     * Independent flags naming the call kind. Setting one does not clear the others, so a reader
     * should check the flag that matches the payload it reads.
     */
    boolean isForGetUserApi;
    boolean isEndorsementApi;
    boolean isPublishContentApi;
    boolean isOrgCharApi;

    public ContentListResponse getContentResult() {
        return contentResult;
    }

    public OrgChart getOrgChartResult() {
        return orgChartResult;
    }

    public String getStatus() {
        return status;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public ApiResponse getUserEndrosementResult() {
        return userEndrosementResult;
    }

    public ProfileResponse getUserInfoResult() {
        return userInfoResult;
    }

    public boolean isEndorsementApi() {
        return isEndorsementApi;
    }

    public boolean isForGetUserApi() {
        return isForGetUserApi;
    }

    public boolean isOrgCharApi() {
        return isOrgCharApi;
    }

    public boolean isPublishContentApi() {
        return isPublishContentApi;
    }

    public void setContentResult(ContentListResponse contentResult) {
        this.contentResult = contentResult;
    }

    public void setEndorsementApi(boolean endorsementApi) {
        isEndorsementApi = endorsementApi;
    }

    public void setForGetUserApi(boolean forGetUserApi) {
        isForGetUserApi = forGetUserApi;
    }

    public void setOrgCharApi(boolean orgCharApi) {
        isOrgCharApi = orgCharApi;
    }

    public void setOrgChartResult(OrgChart orgChartResult) {
        this.orgChartResult = orgChartResult;
    }

    public void setPublishContentApi(boolean publishContentApi) {
        isPublishContentApi = publishContentApi;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setUserEndrosementResult(ApiResponse userEndrosementResult) {
        this.userEndrosementResult = userEndrosementResult;
    }

    public void setUserInfoResult(ProfileResponse userInfoResult) {
        this.userInfoResult = userInfoResult;
    }

    /** The envelope is itself what observers read. */
    @Override
    public HomeApiResult getResponse() {
        return this;
    }
}
