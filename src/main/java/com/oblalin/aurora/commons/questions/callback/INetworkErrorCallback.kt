/*
 * Contract letting a question screen ask its host to show a network error.
 */
package com.oblalin.aurora.commons.questions.callback

interface INetworkErrorCallback
{
    fun showNetworkError()
}
