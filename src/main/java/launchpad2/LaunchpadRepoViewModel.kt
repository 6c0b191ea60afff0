package launchpad2

import app.factory.LaunchpadApiRepository
import error.ErrorViewModel

/**
 * Passes null to ErrorViewModel, so no repository state is shared with it.
 */
class LaunchpadRepoViewModel (val repository:LaunchpadApiRepository) :ErrorViewModel(null)
