package appstate

/** Whether the device has a network with internet, as live data for the login screens. */
typealias ConnectionLiveData = network.NetworkLiveData
