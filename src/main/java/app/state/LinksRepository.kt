package app.state

import app.base.ApiTask

/** The links screen's requests: the injected restService answers the links search the flows run. */
class LinksRepository : ApiTask()
