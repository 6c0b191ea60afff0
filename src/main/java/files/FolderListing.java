/*
 * Holds one page of a folder listing as parsed from JSON: the entries as FileItem2 objects, the
 * parent chain, a token for the next page, and folder-level flags. Each field maps one JSON key
 * through @SerializedName and has a plain getter and setter, with no shared state or required call
 * order.
 */
package files;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FolderListing {
        @Expose
        @SerializedName("canCreateFolder")
        private Object canCreateFolder;

        /**
         * Primitive, so a missing key leaves false.
         */
        @Expose
        @SerializedName("canUpload")
        private boolean canUpload;

        @Expose
        @SerializedName("directory")
        private Object directory;

        @Expose
        @SerializedName("includeFolders")
        private Object includeFolders;

        /**
         * Explicitly null, so a response without "listOfItems" yields null from getListOfItems,
         * not an empty list; callers must check before iterating.
         */
        @Expose
        @SerializedName("listOfItems")
        private List<FileItem2> listOfItems = null;

        @Expose
        @SerializedName("listOfParents")
        private List<Object> listOfParents = null;

        /**
         * The Java name differs from the JSON key "nextPageToken"; renaming the field leaves the
         * key unchanged as long as the annotation stays.
         */
        @Expose
        @SerializedName("nextPageToken")
        private String nextPageToken_string;

        @Expose
        @SerializedName("totalRecords")
        private Object totalRecords;

        public Object getCanCreateFolder() {
            return this.canCreateFolder;
        }

        public boolean getCanUpload() {
            return this.canUpload;
        }

        public Object getDirectory() {
            return this.directory;
        }

        public Object getIncludeFolders() {
            return this.includeFolders;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this object.
         */
        public List<FileItem2> getListOfItems() {
            return this.listOfItems;
        }

        public List<Object> getListOfParents() {
            return this.listOfParents;
        }

        public String getNextPageToken_string() {
            return this.nextPageToken_string;
        }

        public Object getTotalRecords() {
            return this.totalRecords;
        }

        public void setCanCreateFolder(Object canCreateFolder) {
            this.canCreateFolder = canCreateFolder;
        }

        /**
         * Unboxes into the primitive canUpload, so a null argument throws NullPointerException.
         */
        public void setCanUpload(Boolean value) {
            this.canUpload = value;
        }

        public void setDirectory(Object directory) {
            this.directory = directory;
        }

        public void setIncludeFolders(Object includeFolders) {
            this.includeFolders = includeFolders;
        }

        public void setListOfItems(List<FileItem2> listOfItems) {
            this.listOfItems = listOfItems;
        }

        public void setListOfParents(List<Object> listOfParents) {
            this.listOfParents = listOfParents;
        }

        public void setNextPageToken_string(String nextPageToken_string) {
            this.nextPageToken_string = nextPageToken_string;
        }

        public void setTotalRecords(Object totalRecords) {
            this.totalRecords = totalRecords;
        }
    }
