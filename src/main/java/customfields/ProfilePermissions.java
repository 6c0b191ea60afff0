/*
 * Carries a set of permission flags that Gson decodes from JSON, one boolean per key named in its
 * SerializedName, with a plain getter and setter for each. Nothing links the flags: setting one
 * never changes another, and the class makes no checks, so any mix of values is allowed. A key
 * missing from the JSON leaves its flag false, the default for a boolean field, and a JSON null
 * does the same, because Gson skips null for a primitive field.
 */
package customfields;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ProfilePermissions {

    /**
     * The Expose annotations take effect only when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; otherwise Gson maps these fields by their
     * SerializedName alone.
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
     * This flag is stored separately from canSendAlerts, and a true value here does not set that
     * flag, so callers that need both must check both.
     */
    @SerializedName("canSendAlertsToAll")
    @Expose
    private boolean canSendAlertsToAll;
    @SerializedName("canSendNewsletter")
    @Expose
    private boolean canSendNewsletter;
    /**
     * As with the alert pair, canSendNewsletterToAll and canSendNewsletter are stored separately
     * and may disagree.
     */
    @SerializedName("canSendNewsletterToAll")
    @Expose
    private boolean canSendNewsletterToAll;
    /**
     * The JSON key keeps the is prefix, so it stays isAppManager, while the getter is
     * getIsAppManager and not the bean-style isAppManager().
     */
    @SerializedName("isAppManager")
    @Expose
    private boolean isAppManager;
    @SerializedName("isSegmentManager")
    @Expose
    private boolean isSegmentManager;
    @SerializedName("isSiteManager")
    @Expose
    private boolean isSiteManager;
    @SerializedName("isUnlistedAdmin")
    @Expose
    private boolean isUnlistedAdmin;

    /**
     * Getters return the stored value as it is, so with no setter call and no JSON key each one
     * returns false.
     */
    public boolean getCanAccessAllPrivateSites() {
        return canAccessAllPrivateSites;
    }

    public boolean getCanAccessAnalytics() {
        return canAccessAnalytics;
    }

    public boolean getCanCreateBlogPost() {
        return canCreateBlogPost;
    }

    public boolean getCanCreateSite() {
        return canCreateSite;
    }

    public boolean getCanManageCampaigns() {
        return canManageCampaigns;
    }

    public boolean getCanManageHomeDashboard() {
        return canManageHomeDashboard;
    }

    public boolean getCanSendAlerts() {
        return canSendAlerts;
    }

    public boolean getCanSendAlertsToAll() {
        return canSendAlertsToAll;
    }

    public boolean getCanSendNewsletter() {
        return canSendNewsletter;
    }

    public boolean getCanSendNewsletterToAll() {
        return canSendNewsletterToAll;
    }

    public boolean getIsAppManager() {
        return isAppManager;
    }

    public boolean getIsSegmentManager() {
        return isSegmentManager;
    }

    public boolean getIsSiteManager() {
        return isSiteManager;
    }

    public boolean getIsUnlistedAdmin() {
        return isUnlistedAdmin;
    }

    /**
     * Setters only assign, so a reused instance keeps its earlier values until each one is set
     * again.
     */
    public void setCanAccessAllPrivateSites(boolean canAccessAllPrivateSites) {
        this.canAccessAllPrivateSites = canAccessAllPrivateSites;
    }

    public void setCanAccessAnalytics(boolean canAccessAnalytics) {
        this.canAccessAnalytics = canAccessAnalytics;
    }

    public void setCanCreateBlogPost(boolean canCreateBlogPost) {
        this.canCreateBlogPost = canCreateBlogPost;
    }

    public void setCanCreateSite(boolean canCreateSite) {
        this.canCreateSite = canCreateSite;
    }

    public void setCanManageCampaigns(boolean canManageCampaigns) {
        this.canManageCampaigns = canManageCampaigns;
    }

    public void setCanManageHomeDashboard(boolean canManageHomeDashboard) {
        this.canManageHomeDashboard = canManageHomeDashboard;
    }

    public void setCanSendAlerts(boolean canSendAlerts) {
        this.canSendAlerts = canSendAlerts;
    }

    public void setCanSendAlertsToAll(boolean canSendAlertsToAll) {
        this.canSendAlertsToAll = canSendAlertsToAll;
    }

    public void setCanSendNewsletter(boolean canSendNewsletter) {
        this.canSendNewsletter = canSendNewsletter;
    }

    public void setCanSendNewsletterToAll(boolean canSendNewsletterToAll) {
        this.canSendNewsletterToAll = canSendNewsletterToAll;
    }

    public void setIsAppManager(boolean isAppManager) {
        this.isAppManager = isAppManager;
    }

    public void setIsSegmentManager(boolean isSegmentManager) {
        this.isSegmentManager = isSegmentManager;
    }

    public void setIsSiteManager(boolean isSiteManager) {
        this.isSiteManager = isSiteManager;
    }

    public void setIsUnlistedAdmin(boolean isUnlistedAdmin) {
        this.isUnlistedAdmin = isUnlistedAdmin;
    }

}
