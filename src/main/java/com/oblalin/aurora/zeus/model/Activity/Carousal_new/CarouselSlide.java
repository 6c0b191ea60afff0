/*
 * In-memory record for showing one carousel slide. It holds the content type, URL, id, image,
 * title, type, slider type and a video flag, along with the source CarouselItem and an
 * ActivityItem2. It has no Gson annotations, so it is filled through its setters rather than
 * mapped from JSON by key. Each field has a plain getter and setter pair.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import activity.model.ActivityItem2;

public final class CarouselSlide {

private String contentType_;
private String contentUrl_;
private String contentid_;
private String image_;
private CarouselItem listOfItem;
private String sliderType;
private String title_;
private String type_;
private boolean isVideo_;
/**
 * Package-private, so code in this package can read or replace it without going through the
 * accessors.
 */
ActivityItem2 campaignData;


    public ActivityItem2 getCampaignData() {
        return campaignData;
    }

    public String getContentType_() {
    return contentType_;
}

    public String getContentUrl_() {
    return contentUrl_;
}

    public String getContentid_() {
    return contentid_;
}

    public String getImage_() {
    return image_;
}

    public CarouselItem getListOfItem() {
    return listOfItem;
}

    public String getSliderType() {
    return sliderType;
}

    public String getTitle_() {
    return title_;
}

    public String getType_() {
    return type_;
}

    /**
     * Returns the same flag as getVideo_, and both read the value written by setVideo_.
     */
    public boolean isVideo_() {
    return isVideo_;
}

    /** The same flag for Kotlin callers, which read and write it as video_. */
    public boolean getVideo_() {
    return isVideo_;
    }



    public void setCampaignData(ActivityItem2 campaignData) {
        this.campaignData = campaignData;
    }

    public void setContentType_(String contentType_) {
    this.contentType_ = contentType_;
}

    public void setContentUrl_(String contentUrl_) {
    this.contentUrl_ = contentUrl_;
}

    public void setContentid_(String contentid_) {
    this.contentid_ = contentid_;
}

    public void setImage_(String image_) {
    this.image_ = image_;
}

    public void setListOfItem(CarouselItem listOfItem) {
    this.listOfItem = listOfItem;
}

    public void setSliderType(String sliderType) {
    this.sliderType = sliderType;
}

    public void setTitle_(String title_) {
    this.title_ = title_;
}

    public void setType_(String type_) {
    this.type_ = type_;
}

    /**
     * Writes the single field behind both isVideo_ and getVideo_.
     */
    public void setVideo_(boolean video_) {
    isVideo_ = video_;
}
}
