package app.state

inline fun checkLinksEmpty(
    items: java.util.ArrayList<BaseResponseItemModel>,
    viewModel: LinksViewModel
) {
    // An empty list is reported as an error, yet still published below.
    if (items.isEmpty()) {
        val error = Throwable("Genric")
        viewModel.reportError(error, items.size)
    }
    viewModel.linksLiveData.j(items)
    // Refreshing is turned off once results are published.
    viewModel.enableSwipeRefresh.j(false)
}
