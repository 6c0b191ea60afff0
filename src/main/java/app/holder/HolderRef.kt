package app.holder

import app.home.HomeAdapter

// Keeps a reference to a home list view holder.
class HolderRef(val holder: HomeAdapter.ViewHolder)
