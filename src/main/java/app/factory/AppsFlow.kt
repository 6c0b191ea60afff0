package app.factory

import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The launchpad apps, fetched once per collection and emitted as one record. */
fun ViewState.fetchApps(): Flow<AbstractRecord> = flow {
    LaunchpadDataFlow(this@fetchApps).collect(this)
}
