/*
 * Hands loading of the view model's custom filters to CustomFilterLoader, run on the IO
 * dispatcher.
 */
package app.people8

import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

class CustomFilterLauncher(private val viewModel: PeopleViewModel) {
    suspend fun invoke() {
        CoroutineLauncher.runOn(Dispatchers.IO) { CustomFilterLoader(viewModel).invoke() }
    }
}
