/*
 * Declares the callback that receives a chosen ListOfItem mention.
 */
package com.oblalin.aurora.zeus.views

import app.people9.ListOfItem

interface MentionClickListener<T>{
    fun setSelectedMention(data : ListOfItem )
}
