/*
 * Gson model for a set of per-user permission flags, one primitive boolean per JSON key of the
 * same name, with a getter and setter for each. Nothing in the class derives, combines or checks
 * the flags; every accessor reads or writes its field directly, so callers decide what each flag
 * allows.
 */
package app.customfield.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserPermissions {

    /**
     * Fields are primitive boolean, so a key that is missing from the JSON, or sent as null,
     * leaves the flag at false; a denied permission and an absent one look the same.
     */
    @SerializedName("canAccessAllPrivateSites")
    @Expose
    private boolean canAccessAllPrivateSites;
    @SerializedName("canAccessAnalytics")
    @Expose
    private boolean canAccessAnalytics;
    @SerializedName("canCreateBlogPost")
    @Expose
    private boolean canCreateBlogPost;
    @SerializedName("canCreateSite")
    @Expose
    private boolean canCreateSite;
    @SerializedName("canManageCampaigns")
    @Expose
    private boolean canManageCampaigns;
    @SerializedName("canManageHomeDashboard")
    @Expose
    private boolean canManageHomeDashboard;
    @SerializedName("canSendAlerts")
    @Expose
    private boolean canSendAlerts;
    /**
     * canSendAlertsToAll is stored apart from canSendAlerts; nothing here makes one imply the
     * other, so a payload with canSendAlertsToAll true and canSendAlerts false is kept as is.
     */
    @SerializedName("canSendAlertsToAll")
    @Expose
    private boolean canSendAlertsToAll;
    @SerializedName("canSendNewsletter")
    @Expose
    private boolean canSendNewsletter;
    /**
     * Like the alert pair, canSendNewsletterToAll and canSendNewsletter are independent fields.
     */
    @SerializedName("canSendNewsletterToAll")
    @Expose
    private boolean canSendNewsletterToAll;
    /**
     * The JSON keys come from SerializedName, so renaming one of these fields changes nothing on
     * the wire as long as its annotation stays.
     */
    @SerializedName("isSiteManager")
    @Expose
    private boolean isSiteManager;
    @SerializedName("isSegmentManager")
    @Expose
    private boolean isSegmentManager;
    @SerializedName("isUnlistedAdmin")
    @Expose
    private boolean isUnlistedAdmin;
    @SerializedName("isAppManager")
    @Expose
    private boolean isAppManager;

    /**
     * Getters return the stored flag with no fallback; after parsing they reflect only what the
     * JSON held.
     */
    public boolean getCanAccessAllPrivateSites() {
        return canAccessAllPrivateSites;
    }

    /**
     * Setters change only this object; the new value reaches JSON only if the object is serialized
     * again.
     */
    public void setCanAccessAllPrivateSites(boolean canAccessAllPrivateSites) {
        this.canAccessAllPrivateSites = canAccessAllPrivateSites;
    }

    public boolean getCanAccessAnalytics() {
        return canAccessAnalytics;
    }

    public void setCanAccessAnalytics(boolean canAccessAnalytics) {
        this.canAccessAnalytics = canAccessAnalytics;
    }

    public boolean getCanCreateBlogPost() {
        return canCreateBlogPost;
    }

    public void setCanCreateBlogPost(boolean canCreateBlogPost) {
        this.canCreateBlogPost = canCreateBlogPost;
    }

    public boolean getCanCreateSite() {
        return canCreateSite;
    }

    public void setCanCreateSite(boolean canCreateSite) {
        this.canCreateSite = canCreateSite;
    }

    public boolean getCanManageCampaigns() {
        return canManageCampaigns;
    }

    public void setCanManageCampaigns(boolean canManageCampaigns) {
        this.canManageCampaigns = canManageCampaigns;
    }

    public boolean getCanManageHomeDashboard() {
        return canManageHomeDashboard;
    }

    public void setCanManageHomeDashboard(boolean canManageHomeDashboard) {
        this.canManageHomeDashboard = canManageHomeDashboard;
    }

    public boolean getCanSendAlerts() {
        return canSendAlerts;
    }

    public void setCanSendAlerts(boolean canSendAlerts) {
        this.canSendAlerts = canSendAlerts;
    }

    public boolean getCanSendAlertsToAll() {
        return canSendAlertsToAll;
    }

    public void setCanSendAlertsToAll(boolean canSendAlertsToAll) {
        this.canSendAlertsToAll = canSendAlertsToAll;
    }

    public boolean getCanSendNewsletter() {
        return canSendNewsletter;
    }

    public void setCanSendNewsletter(boolean canSendNewsletter) {
        this.canSendNewsletter = canSendNewsletter;
    }

    public boolean getCanSendNewsletterToAll() {
        return canSendNewsletterToAll;
    }

    public void setCanSendNewsletterToAll(boolean canSendNewsletterToAll) {
        this.canSendNewsletterToAll = canSendNewsletterToAll;
    }

    /**
     * These flags use getIs accessor names, so code looking for isSiteManager() style methods will
     * not find them.
     */
    public boolean getIsSiteManager() {
        return isSiteManager;
    }

    public void setIsSiteManager(boolean isSiteManager) {
        this.isSiteManager = isSiteManager;
    }

    public boolean getIsSegmentManager() {
        return isSegmentManager;
    }

    public void setIsSegmentManager(boolean isSegmentManager) {
        this.isSegmentManager = isSegmentManager;
    }

    public boolean getIsUnlistedAdmin() {
        return isUnlistedAdmin;
    }

    public void setIsUnlistedAdmin(boolean isUnlistedAdmin) {
        this.isUnlistedAdmin = isUnlistedAdmin;
    }
    public boolean getIsAppManager() {
        return isAppManager;
    }

    public void setIsAppManager(boolean isAppManager) {
        this.isAppManager = isAppManager;
    }

}
