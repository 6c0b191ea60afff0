/*
 * Implemented to recolor the status bar when app configuration changes.
 */
package com.oblalin.aurora.commons.interfaces

interface StatusBarColorChangeOnAppConfigEvent {
        fun changeStatusBarColorOnAppConfigChanges()
}
