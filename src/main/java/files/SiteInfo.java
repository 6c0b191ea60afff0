/*
 * Holds the site fields nested under a file entry's "site" key, all typed Object so Gson keeps
 * whatever JSON shape arrives. Fields are independent; only setId and setName alter their input,
 * replacing null with an empty string.
 */
package files;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SiteInfo {
        /**
         * Typed Object like every field here: a JSON number arrives as a Double and an object as a
         * map, so callers check the type before casting.
         */
        @Expose
        @SerializedName("fileUrl")
        private Object fileUrl;

        @Expose
        @SerializedName("id")
        private Object id;

        @Expose
        @SerializedName("isListed")
        private Object isListed;

        @Expose
        @SerializedName("isPrivate")
        private Object isPrivate;

        @Expose
        @SerializedName("name")
        private Object name;

        @Expose
        @SerializedName("url")
        private Object url;

        /**
         * Replaces null with ""; Gson binding writes id directly, so a JSON null still leaves
         * getId returning null.
         */
        public void setId(Object  value)
        {
            this.id = (value==null) ? "" : value;
        }

        /**
         * Same null-to-"" rule as setId, with the same gap for JSON-bound values.
         */
        public void setName(Object value)
        {
            this.name = (value==null) ? "" : value;
        }

        public Object getFileUrl() {
            return this.fileUrl;
        }

        public Object getId() {
            return this.id;
        }

        public Object getIsListed() {
            return this.isListed;
        }

        public Object getIsPrivate() {
            return this.isPrivate;
        }

        public Object getName() {
            return this.name;
        }

        public Object getUrl() {
            return this.url;
        }

        public void setFileUrl(Object fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setIsListed(Object isListed) {
            this.isListed = isListed;
        }

        public void setIsPrivate(Object isPrivate) {
            this.isPrivate = isPrivate;
        }

        public void setUrl(Object url) {
            this.url = url;
        }
    }
