/*
 * Defines the Room entity that holds the stored app configuration for this variant. Each public
 * field is a column under its own name, except where @ColumnInfo renames it, and the two @Ignore
 * fields are left out of the table entirely. The accessors only rename fields for callers. One
 * field has two getter and setter pairs, so writing through either pair changes what both return.
 * Fields with no accessor are used directly.
 */
package com.oblalin.aurora.commons.database.zeus.tables;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * The single stored app-config row (position 0) of the zeus variant: branding, org, session tokens and service URLs. Fields carry the stored column names; the accessors give them the names the config code uses.
 */
@Entity
public class AppConfigTable {

    /**
     * A plain, non-generated key: a new object has position 0 until setId changes it, so rows
     * saved without setting it share one key.
     */
    @PrimaryKey
    @ColumnInfo(name = "position")
    public int position;
    /**
     * Reached in Java as getBaseUrlInternalLink; the column keeps the field's name.
     */
    public String baseurl_internal_link;
    public String smallPhotoUrl;
    public String primaryColor;
    public String darkPrimaryColor;
    public String userName;
    public String BrandColor_Internal;
    public String OrgIdFromEmail;
    public String orgName;
    public String MobileContentCSS;
    public String MobileContentJS;
    /**
     * The field and its column are both named getErrorMessage; the method getErrorMessage() can
     * share that name because Java keeps fields and methods apart.
     */
    public String getErrorMessage;
    public String BrandingCSS;
    public String OrgSfInstanceUrl;
    /**
     * Stored under the column named here. getSimpplrUserActive/setSimpplrUserActive and
     * getUserActive/setUserActive all read or write this one field.
     */
    @ColumnInfo(name = "SimpplrUserActive")
    public String appUserActive;
    public String SegmentId;
    public String Bundle_code;
    public String mydepartment;
    public String peopleCategoryNameSingular;
    public String peopleCategoryNamePlural;
    public String splashImgUrl;
    public String segmentAttributeValue;
    public String segmentColumnName;
    public String headerBacgroundColor;
    public String headerPreset;
    public String alertBackgroundColor;
    public String feedMode;
    public String alerttextColor;
    public String facebookAppId;
    public String feedPlaceholder;
    public String brandcolor;
    public String CarouslLayoutTypeForOffline;
    public String sfUserId;
    public String baseurl;
    public String PackageVersion;
    public String instance_url;
    public String signature;
    public String fcmToken;
    public String pollTimeStamp_AppConfig;
    public String pollTimeStamp_People;
    public String peopleId;
    public String ClientId;
    public String csec;
    public String AccessToken;
    public String RefreshToken;
    public String isAppInstalledTime;
    /**
     * The text flag here has only the getFileUploadAllowed/setFileUploadAllowed pair.
     */
    public String isFileUploadAllowd;
    /**
     * Reached as getDeployEnv; the column keeps the field's name.
     */
    public String deploy_env;
    public String harnessKey;
    public String appName;
    public String enterpriseSearch;
    // Read by the config loader; not yet among the stored columns (schema and insert adapter), so a
    // loaded row leaves them null and the loader falls back to "".
    @Ignore
    public String extraSetting;
    @Ignore
    public String offlineMessage;

    /**
     * Exposes the key under the name id; the column is still position.
     */
    public int getId() {
        return position;
    }

    public void setId(int value) {
        position = value;
    }

    public String getBaseUrlInternalLink() {
        return baseurl_internal_link;
    }

    public void setBaseUrlInternalLink(String value) {
        baseurl_internal_link = value;
    }

    public String getBrandColorInternal() {
        return BrandColor_Internal;
    }

    public void setBrandColorInternal(String value) {
        BrandColor_Internal = value;
    }

    public String getOrgIdFromEmail() {
        return OrgIdFromEmail;
    }

    public void setOrgIdFromEmail(String value) {
        OrgIdFromEmail = value;
    }

    public String getMobileContentCss() {
        return MobileContentCSS;
    }

    public void setMobileContentCss(String value) {
        MobileContentCSS = value;
    }

    public String getMobileContentJs() {
        return MobileContentJS;
    }

    public void setMobileContentJs(String value) {
        MobileContentJS = value;
    }

    public String getErrorMessage() {
        return getErrorMessage;
    }

    public void setErrorMessage(String value) {
        getErrorMessage = value;
    }

    public String getBrandingCss() {
        return BrandingCSS;
    }

    public void setBrandingCss(String value) {
        BrandingCSS = value;
    }

    public String getOrgSfInstanceUrl() {
        return OrgSfInstanceUrl;
    }

    public void setOrgSfInstanceUrl(String value) {
        OrgSfInstanceUrl = value;
    }

    public String getSimpplrUserActive() {
        return appUserActive;
    }

    public void setSimpplrUserActive(String value) {
        appUserActive = value;
    }

    public String getUserActive() {
        return appUserActive;
    }

    public void setUserActive(String value) {
        appUserActive = value;
    }

    public String getSegmentId() {
        return SegmentId;
    }

    public void setSegmentId(String value) {
        SegmentId = value;
    }

    public String getBundleCode() {
        return Bundle_code;
    }

    public void setBundleCode(String value) {
        Bundle_code = value;
    }

    public String getMyDepartment() {
        return mydepartment;
    }

    public void setMyDepartment(String value) {
        mydepartment = value;
    }

    public String getHeaderBackgroundColor() {
        return headerBacgroundColor;
    }

    public void setHeaderBackgroundColor(String value) {
        headerBacgroundColor = value;
    }

    public String getAlertTextColor() {
        return alerttextColor;
    }

    public void setAlertTextColor(String value) {
        alerttextColor = value;
    }

    public String getBrandColor() {
        return brandcolor;
    }

    public void setBrandColor(String value) {
        brandcolor = value;
    }

    public String getCarouselLayoutTypeForOffline() {
        return CarouslLayoutTypeForOffline;
    }

    public void setCarouselLayoutTypeForOffline(String value) {
        CarouslLayoutTypeForOffline = value;
    }

    public String getBaseUrl() {
        return baseurl;
    }

    public void setBaseUrl(String value) {
        baseurl = value;
    }

    public String getPackageVersion() {
        return PackageVersion;
    }

    public void setPackageVersion(String value) {
        PackageVersion = value;
    }

    public String getInstanceUrl() {
        return instance_url;
    }

    public void setInstanceUrl(String value) {
        instance_url = value;
    }

    public String getClientId() {
        return ClientId;
    }

    public void setClientId(String value) {
        ClientId = value;
    }

    /**
     * Exposes csec under the accessor name; the column keeps the field's name.
     */
    public String getClientSecret() {
        return csec;
    }

    public void setClientSecret(String value) {
        csec = value;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String value) {
        AccessToken = value;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String value) {
        RefreshToken = value;
    }

    public String getAppInstalledTime() {
        return isAppInstalledTime;
    }

    public void setAppInstalledTime(String value) {
        isAppInstalledTime = value;
    }

    public String getFileUploadAllowed() {
        return isFileUploadAllowd;
    }

    public void setFileUploadAllowed(String value) {
        isFileUploadAllowd = value;
    }

    public String getDeployEnv() {
        return deploy_env;
    }

    public void setDeployEnv(String value) {
        deploy_env = value;
    }
}
