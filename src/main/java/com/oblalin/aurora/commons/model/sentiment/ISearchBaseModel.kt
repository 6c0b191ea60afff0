/*
 * Requires an integer model type and string id; a distinct type from the search package's
 * identical interface.
 */
package com.oblalin.aurora.commons.model.sentiment

interface ISearchBaseModel {
    fun getTypeOfModel(): Int
    fun getIdOfItem(): String
}
