/*
 * Defines the Room entity that holds the stored app configuration: an int key plus one public
 * String field per column. Room maps each field to a column of the same name unless @ColumnInfo
 * gives another, so renaming a field or one of those annotations changes the schema that stored
 * rows are read through. The getter and setter pairs only read and write these fields under other
 * names. Two of the pairs share one field, so writing through either one changes what both return.
 * Fields without an accessor are used directly.
 */
package com.oblalin.aurora.commons.database.core.tables;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The single stored app-config row (position 0) of the sfcore variant: branding, org, session tokens and service URLs. Fields carry the stored column names; the accessors give them the names the config code uses.
 */
@Entity
public class AppConfigTable {

    /**
     * A plain, non-generated key: a new object has position 0 until setId changes it, so every row
     * saved without setting it uses the same key.
     */
    @PrimaryKey
    @ColumnInfo(name = "position")
    public int position;
    /**
     * Read through getConfluenceCustomKbName, whose spelling of the last letters differs from the
     * field and column name.
     */
    public String confluenceCustomKBName;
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
     * The field is errorMessage but the column stays getErrorMessage, so raw queries use the
     * column name while Java code uses the field.
     */
    @ColumnInfo(name = "getErrorMessage")
    public String errorMessage;
    public String BrandingCSS;
    public String OrgSfInstanceUrl;
    /**
     * The Java name userActive is stored under the column named here; the *UserActive accessors
     * reach it.
     */
    @ColumnInfo(name = "SimpplrUserActive")
    public String userActive;
    public String SegmentId;
    public String Bundle_code;
    public String mydepartment;
    public String peopleCategoryNameSingular;
    public String peopleCategoryNamePlural;
    public String splashImgUrl;
    public String segmentAttributeValue;
    public String segmentColumnName;
    /**
     * The column keeps this field's spelling; Java callers reach it through
     * getHeaderBackgroundColor.
     */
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
    /**
     * Both poll timestamps are stored as text like every other field, so any comparison or
     * arithmetic on them needs parsing first.
     */
    public String pollTimeStamp_AppConfig;
    public String pollTimeStamp_People;
    public String peopleId;
    public String ClientId;
    /**
     * Reached through getClientSecret and setClientSecret; the column keeps the field's name.
     */
    public String csec;
    public String AccessToken;
    public String RefreshToken;
    public String isAppInstalledTime;
    public String loggedInUserId;
    public String isFileUploadAllowd;
    public String appName;
    public String userEmail;
    /**
     * The column name differs from the field, so SQL must use the annotated name while Java uses
     * restServicesBaseUrl or its accessors.
     */
    @ColumnInfo(name = "simpplrRestServicesBaseUrl")
    public String restServicesBaseUrl;
    public String enterpriseSearch;
    /**
     * The same split applies here: microServiceUrl in Java, the annotated name in the table.
     */
    @ColumnInfo(name = "simpplrMicroServiceUrl")
    public String microServiceUrl;
    public String zeusMicroServiceUrl;
    public String globalSearchBaseUrl;
    public String garlanixOrgId;
    public String harnessKey;
    public String listenerSuiteAPIURL;

    /**
     * Exposes the key under the name id; the column is still position.
     */
    public int getId() {
        return position;
    }

    public void setId(int value) {
        position = value;
    }

    public String getConfluenceCustomKbName() {
        return confluenceCustomKBName;
    }

    public void setConfluenceCustomKbName(String value) {
        confluenceCustomKBName = value;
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
        return userActive;
    }

    public void setSimpplrUserActive(String value) {
        userActive = value;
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

    /**
     * Kept as a String; nothing here turns it into a time value.
     */
    public String getAppInstalledTime() {
        return isAppInstalledTime;
    }

    public void setAppInstalledTime(String value) {
        isAppInstalledTime = value;
    }

    /**
     * This pair and getIsFileUploadAllowed/setIsFileUploadAllowed read and write the same
     * isFileUploadAllowd field, so the value is one stored string whichever name is used. It holds
     * text, not a boolean.
     */
    public String getFileUploadAllowed() {
        return isFileUploadAllowd;
    }

    public void setFileUploadAllowed(String value) {
        isFileUploadAllowd = value;
    }

    public String getIsFileUploadAllowed() {
        return isFileUploadAllowd;
    }

    public void setIsFileUploadAllowed(String value) {
        isFileUploadAllowd = value;
    }

    public String getSimpplrRestServicesBaseUrl() {
        return restServicesBaseUrl;
    }

    public void setSimpplrRestServicesBaseUrl(String value) {
        restServicesBaseUrl = value;
    }

    public String getSimpplrMicroServiceUrl() {
        return microServiceUrl;
    }

    public void setSimpplrMicroServiceUrl(String value) {
        microServiceUrl = value;
    }

    /**
     * Maps listenerSuiteAPIURL to the name the config code uses; the column keeps the field name.
     */
    public String getListenerSuiteBaseUrl() {
        return listenerSuiteAPIURL;
    }

    public void setListenerSuiteBaseUrl(String value) {
        listenerSuiteAPIURL = value;
    }
}
