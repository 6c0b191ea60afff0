package app.profile.listeners

/** The profile screen's lazy view model holders are the profile lambdas (2 follow, 3 people, 4 recognition). */
typealias ProfileLazyInitializer = ProfileLambda
