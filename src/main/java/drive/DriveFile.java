package drive;

import com.google.gson.annotations.SerializedName;

/**
 * A file picked from a connected drive or the intranet, as the file pickers return it (JSON under
 * "fileresult"); uniqueId is set by the screen that attaches it, so one file picked twice stays two
 * attachments.
 */
public class DriveFile {
    @SerializedName("id")
    private String id;

    @SerializedName("uniqueId")
    private String uniqueId = "";

    @SerializedName("name")
    private String name;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    @SerializedName("type")
    private String type;

    @SerializedName("fileExtension")
    private String fileExtension;

    @SerializedName("provider")
    private String provider;

    @SerializedName("rootDirectory")
    private String rootDirectory;

    @SerializedName("version")
    private int version;

    @SerializedName("size")
    private int size;

    public String getId() {
        return id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getProvider() {
        return provider;
    }

    public String getRootDirectory() {
        return rootDirectory;
    }

    public int getVersion() {
        return version;
    }

    public int getSize() {
        return size;
    }
}
