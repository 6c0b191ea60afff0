package com.oblalin.aurora.zeus.modelnew.home;

import app.customfield.model.UserInfo;

/**
 * A profile screen's loaded user details with how they were loaded: the user info, whether it came
 * from the get-user call, and, for a failed load, the status "error" with its cause.
 */
public final class MergedUserInfo {
    private UserInfo userInfoResult;
    private boolean forGetUserApi;
    private String status;
    private Throwable throwable;

    public UserInfo getUserInfoResult() {
        return userInfoResult;
    }

    public void setUserInfoResult(UserInfo userInfoResult) {
        this.userInfoResult = userInfoResult;
    }

    public boolean isForGetUserApi() {
        return forGetUserApi;
    }

    public void setForGetUserApi(boolean forGetUserApi) {
        this.forGetUserApi = forGetUserApi;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
