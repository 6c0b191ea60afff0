/*
 * Wraps the single content item that the JSON sends under the key content, exposed through the
 * contentType accessors.
 */
package app.feed.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.model.content.ContentItem;

public final class ContentWrapper {


    @SerializedName("content")
    @Expose
    private ContentItem contentType;

    public ContentItem getContentType() {
        return contentType;
    }

    public void setContentType(ContentItem contentType) {
        this.contentType = contentType;
    }
}
