/*
 * Describes one custom field definition as a flat record of its schema, flags, ordering and
 * mapping key. The four properties typed Any (config, description, options, type) can hold any
 * JSON shape. When read through Gson as part of CustomFieldInfoResponse, they become maps, lists,
 * strings, numbers or null.
 */
package app.customfield.model

data class CustomField(
    val config: Any,
    val description: Any,
    val field_name: String,
    val id: Int,
    val integration_name: String,
    val is_custom: Boolean,
    val is_displayable: Boolean,
    val is_editable: Boolean,
    val is_filterable: Boolean,
    val is_html: Boolean,
    val is_required: Boolean,
    val is_select_multi: Boolean,
    val is_sync_enabled: Boolean,
    val label: String,
    val label_plural: String,
    val mapping_key: String,
    val options: Any,
    val sequence: Int,
    val table_name: String,
    val type: Any
) {
    /**
     * Hand-written so the printed text keeps this exact prefix and field order rather than the
     * generated data class format.
     */
    override fun toString(): String {
        return "CustomFields(config=$config, description=$description, field_name=${field_name}, id=$id, " +
                "integration_name=$integration_name, is_custom=$is_custom, " +
                "is_displayable=$is_displayable, is_editable=$is_editable, is_filterable=$is_filterable, " +
                "is_html=$is_html, is_required=$is_required, " +
                "is_select_multi=$is_select_multi, is_sync_enabled=$is_sync_enabled, label=$label, " +
                "label_plural=$label_plural, mapping_key=$mapping_key, options=$options, " +
                "sequence=$sequence, table_name=$table_name, type=$type)"
    }
}
