package app.holder

import app.home.adapter.HomeAdapter

// Keeps a reference to a home list view holder.
class HolderRef(val holder: HomeAdapter.ViewHolder)
