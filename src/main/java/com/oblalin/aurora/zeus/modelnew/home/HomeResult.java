/*
 * Mutable result holder for a home-screen load: one object carries whichever responses were set
 * (content, user info, endorsements, org chart), a status string, an optional error and a flag.
 * Fields are package-private, so same-package code may write them without the setters, and no
 * setter checks or derives anything.
 */
package com.oblalin.aurora.zeus.modelnew.home;

import app.customfield.model.UserInfoResponse;

import endorse.model.ItemsResponse;

import app.content3.ApiResponse;

import app.orgchart3.OrgChart;

public final class HomeResult {

    /**
     * Starts as "success" and changes only through setStatus or a direct write; setting a
     * throwable does not change it.
     */
    String status = "success";

    ApiResponse contentResult;

    UserInfoResponse userInfoResult;

    ItemsResponse userEndrosementResult;

    OrgChart orgChartResult;

    Throwable throwable;

    /**
     * False unless setForGetUserApi(true) or a direct write sets it.
     */
    boolean isForGetUserApi;

    public ApiResponse getContentResult() {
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

    public ItemsResponse getUserEndrosementResult() {
        return userEndrosementResult;
    }

    public UserInfoResponse getUserInfoResult() {
        return userInfoResult;
    }

    public boolean isForGetUserApi() {
        return isForGetUserApi;
    }

    public void setContentResult(ApiResponse apiResponse) {
        contentResult = apiResponse;
    }

    public void setForGetUserApi(boolean z) {
        isForGetUserApi = z;
    }

    public void setOrgChartResult(OrgChart orgChartResponse) {
        orgChartResult = orgChartResponse;
    }

    public void setStatus(String str) {
        status = str;
    }

    public void setThrowable(Throwable th) {
        throwable = th;
    }

    public void setUserEndrosementResult(ItemsResponse endrosementResponse) {
        userEndrosementResult = endrosementResponse;
    }

    public void setUserInfoResult(UserInfoResponse userInfoResponse) {
        userInfoResult = userInfoResponse;
    }
}
