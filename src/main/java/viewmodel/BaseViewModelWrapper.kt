package viewmodel

import androidx.lifecycle.ViewModel
import app.core.session.BaseRepository

/** A view model over one repository; the poll screens build on it. */
open class BaseViewModelWrapper(val baseRepository: BaseRepository) : ViewModel()
