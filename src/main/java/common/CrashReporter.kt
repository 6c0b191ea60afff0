package common

/**
 * Common base type of the feature repositories (recognition, newsletter) that hold their own
 * REST service; it lets them be handed around as one repository kind.
 */
abstract class CrashReporter
