package app.config

/**
 * The detail part of a fetched configuration result, carried through [ConfigResult] as the
 * server sent it; no field of it is read on the way.
 */
class ConfigDetails
