/*
 * Gson turns the "customFields" array into a list of CustomField entries, each mapping snake_case
 * JSON keys onto same-named fields by reflection. The list starts empty, so a response without
 * that key yields an empty list instead of null, while an explicit JSON null still sets it to
 * null. Entries have only getters, so they are read-only after parsing.
 */
package customfields;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The organisation's profile field definitions: for each field its storage names, labels and
 * flags (required, synced, custom, editable, displayed).
 */
public final class CustomFieldsResponse {
    /**
     * Gson replaces this initial list with a freshly parsed one when the key is present.
     */
    @SerializedName("customFields")
    @Expose
    private List<CustomField> customFields = new ArrayList<>();

    /**
     * Returns the held list itself, so any change a caller makes is seen by every later reader of
     * this response.
     */
    public List<CustomField> getCustomFields() {
        return customFields;
    }

    /**
     * One field definition; String fields stay null when their keys are absent, booleans read
     * false and sequence reads 0.
     */
    public static final class CustomField {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("integration_name")
        @Expose
        private String integration_name;
        @SerializedName("label")
        @Expose
        private String label;
        @SerializedName("label_plural")
        @Expose
        private String label_plural;
        @SerializedName("table_name")
        @Expose
        private String table_name;
        @SerializedName("field_name")
        @Expose
        private String field_name;
        @SerializedName("mapping_key")
        @Expose
        private String mapping_key;
        /**
         * Primitive, so a missing key or JSON null leaves false, never null.
         */
        @SerializedName("is_required")
        @Expose
        private boolean is_required;
        @SerializedName("is_sync_enabled")
        @Expose
        private boolean is_sync_enabled;
        @SerializedName("is_custom")
        @Expose
        private boolean is_custom;
        @SerializedName("is_editable")
        @Expose
        private boolean is_editable;
        @SerializedName("is_displayable")
        @Expose
        private boolean is_displayable;
        @SerializedName("is_filterable")
        @Expose
        private boolean is_filterable;
        @SerializedName("is_html")
        @Expose
        private boolean is_html;
        @SerializedName("is_select_multi")
        @Expose
        private boolean is_select_multi;
        /**
         * Defaults to 0 when absent, so such fields share position 0 with any field that really
         * has 0.
         */
        @SerializedName("sequence")
        @Expose
        private int sequence;

        public String getId() {
            return id;
        }

        public String getIntegration_name() {
            return integration_name;
        }

        public String getLabel() {
            return label;
        }

        public String getLabel_plural() {
            return label_plural;
        }

        public String getTable_name() {
            return table_name;
        }

        public String getField_name() {
            return field_name;
        }

        public String getMapping_key() {
            return mapping_key;
        }

        /**
         * Accessors keep the JSON key as their name; Gson reads the fields directly, so these
         * names do not affect parsing.
         */
        public boolean is_required() {
            return is_required;
        }

        public boolean is_sync_enabled() {
            return is_sync_enabled;
        }

        public boolean is_custom() {
            return is_custom;
        }

        public boolean is_editable() {
            return is_editable;
        }

        public boolean is_displayable() {
            return is_displayable;
        }

        public boolean is_filterable() {
            return is_filterable;
        }

        public boolean is_html() {
            return is_html;
        }

        public boolean is_select_multi() {
            return is_select_multi;
        }

        public int getSequence() {
            return sequence;
        }
    }
}
