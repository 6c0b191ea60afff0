package repository

import app.content.flow.BaseRepository

/** The org chart screens' repository: the shared requests of [BaseRepository], behind the org chart view model. */
class OrgChartRepository : BaseRepository()
