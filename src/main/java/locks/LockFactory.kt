package locks

/** Stand-in for the shared lock-provider component, picked by its kind; callers only construct it. */
class LockFactory(val kind: Int)
