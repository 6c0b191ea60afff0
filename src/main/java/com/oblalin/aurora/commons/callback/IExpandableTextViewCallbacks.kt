package com.oblalin.aurora.commons.callback

interface IExpandableTextViewCallbacks {
    fun clickedOnSeeMore()
    /**
     * Receives the clicked link text after placeholder replacement.
     */
    fun clickedLink(replacePlaceholdersWithPlusSymbol: String)
}
