package datasync

/**
 * The background data sync job, an injection target of the network component. Its inject call
 * takes the REST api and then throws, as the first commit's component does, so no field is filled.
 */
class DataSyncJob
