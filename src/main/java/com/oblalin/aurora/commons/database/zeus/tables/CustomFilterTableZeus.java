/*
 * Room entity for one custom filter row. The only constructor takes every column in declaration
 * order, and Room builds loaded rows through it by matching parameter names to field names, so
 * renaming a field means renaming the matching parameter.
 */
package com.oblalin.aurora.commons.database.zeus.tables;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A custom people field of the zeus variant offered as a people filter; the is_* flags are stored
 * as 1 or 0.
 */
@Entity
public class CustomFilterTableZeus {

    /**
     * Not generated: the caller supplies the id, and a second row with the same id collides on the
     * key.
     */
    @PrimaryKey
    public int id;
    public String integration_name;
    public String label;
    public String label_plural;
    public String table_name;
    public String field_name;
    public String mapping_key;
    /**
     * is_required and sequence are Integer, so their columns can hold null. The int flags become
     * NOT NULL columns in Room.
     */
    public Integer is_required;
    public int is_sync_enabled;
    public int is_custom;
    public int is_editable;
    public int is_filterable;
    public int is_displayable;
    public int is_html;
    public int is_select_multi;
    public Integer sequence;

    public CustomFilterTableZeus(int id, String integration_name, String label, String label_plural,
                                 String table_name, String field_name, String mapping_key,
                                 Integer is_required, int is_sync_enabled, int is_custom,
                                 int is_editable, int is_filterable, int is_displayable,
                                 int is_html, int is_select_multi, Integer sequence) {
        this.id = id;
        this.integration_name = integration_name;
        this.label = label;
        this.label_plural = label_plural;
        this.table_name = table_name;
        this.field_name = field_name;
        this.mapping_key = mapping_key;
        this.is_required = is_required;
        this.is_sync_enabled = is_sync_enabled;
        this.is_custom = is_custom;
        this.is_editable = is_editable;
        this.is_filterable = is_filterable;
        this.is_displayable = is_displayable;
        this.is_html = is_html;
        this.is_select_multi = is_select_multi;
        this.sequence = sequence;
    }
}
