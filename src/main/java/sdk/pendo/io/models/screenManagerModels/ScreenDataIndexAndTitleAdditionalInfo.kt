/*
 * Carries a screen element's index count, selected index, selected title and view type; only
 * selectedTitle may be null.
 */
package sdk.pendo.io.models.screenManagerModels

data class ScreenDataIndexAndTitleAdditionalInfo(val numOfIndexes:Int,
                                                 val selectedIndex:Int,
                                                 val selectedTitle:String?,
                                                 val viewType:String)
