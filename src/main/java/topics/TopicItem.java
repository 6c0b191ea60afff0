/*
 * Holds one topic as Gson reads it from a suggestion reply: each field is filled from the JSON key
 * in its annotation and is read through a getter.
 */
package topics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A topic offered while typing a hashtag. */
public class TopicItem {
    @SerializedName("topic_id") @Expose private String topic_id;
    @SerializedName("name") @Expose private String name;
    @SerializedName("url") @Expose private String url;

    public String getTopic_id() { return topic_id; }
    public String getName() { return name; }
    public String getUrl() { return url; }
}
