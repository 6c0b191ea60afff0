/*
 * Plain holder for one carousel slide, filled through its setters rather than by Gson, since no
 * field has serialization annotations. It keeps display strings, a linked CarouselItem, a campaign
 * ActivityItem2 and a video flag. Every getter returns the stored value unchanged, which is null
 * until it is set.
 */
package com.oblalin.aurora.sfcore.model.Activity.Carousal_new;

import app.activity.model.ActivityItem2;

public final class CarouselSlide {

    private String title_;

    private String sliderType;

    private String contentid_;

    private String contentType_;

    /**
     * The CarouselItem linked to this slide; it stays null unless setListOfItem is called.
     */
    private CarouselItem listOfItem;
    private String image_;

    public ActivityItem2 getCampaignData() {
        return campaignData;
    }

    public void setCampaignData(ActivityItem2 campaignData) {
        this.campaignData = campaignData;
    }

    /**
     * This field is package-private, so code in the same package can read or write it without the
     * accessors.
     */
    ActivityItem2 campaignData;

    private String contentUrl_;

    public void setContentid_(String contentid_) {
        this.contentid_ = contentid_;
    }

    public void setContentType_(String contentType_) {
        this.contentType_ = contentType_;
    }

    private String type_;

    public void setImage_(String image_) {
        this.image_ = image_;
    }

    /**
     * Defaults to false until setVideo_ is called.
     */
    private boolean isVideo_;

    public String getTitle_() {
        return title_;
    }

    public String getSliderType() {
        return sliderType;
    }

    public String getContentid_() {
        return contentid_;
    }

    public String getContentType_() {
        return contentType_;
    }

    public String getImage_() {
        return image_;
    }

    public String getContentUrl_() {
        return contentUrl_;
    }

    public String getType_() {
        return type_;
    }

    public boolean isVideo_() {
        return isVideo_;
    }

    public void setTitle_(String title_) {
        this.title_ = title_;
    }

    public void setSliderType(String sliderType) {
        this.sliderType = sliderType;
    }

    public void setContentUrl_(String contentUrl_) {
        this.contentUrl_ = contentUrl_;
    }

    public void setType_(String type_) {
        this.type_ = type_;
    }

    /**
     * Stores into isVideo_, which isVideo_() returns; the method and the field share a name
     * without clashing.
     */
    public void setVideo_(boolean video_) {
        isVideo_ = video_;
    }

    public CarouselItem getListOfItem() {
        return listOfItem;
    }

    public void setListOfItem(CarouselItem listOfItem) {
        this.listOfItem = listOfItem;
    }

}
