/*
 * Lets a search item report an integer model type and a string item id.
 */
package com.oblalin.aurora.commons.model.search

interface ISearchBaseModel {
    fun getTypeOfModel(): Int
    fun getIdOfItem(): String
}
