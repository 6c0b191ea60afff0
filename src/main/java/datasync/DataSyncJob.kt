package datasync

/**
 * The background data sync job. NetworkComponent.inject fills its injected dependencies.
 */
class DataSyncJob
