package contenttab

/**
 * The content screen's tab counts are the activity-scoped [app.ui2.ScreenViewModel] (the model the
 * screen is named with), which its question list also takes: errorData holds the comments, pageData
 * the questions and loadingData their sum (the "All" tab).
 */
typealias ContentTabViewModel = app.ui2.ScreenViewModel
