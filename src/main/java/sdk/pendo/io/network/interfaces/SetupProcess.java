package sdk.pendo.io.network.interfaces;

import external.sdk.pendo.io.retrofit2.n_2;

import sdk.pendo.io.l5.l;
import sdk.pendo.io.n6.a_2;
import sdk.pendo.io.n6.o_2;
import sdk.pendo.io.y2.c0_2;
import sdk.pendo.io.y2.e0_2;

/**
 * Setup process API interface
 */
public interface SetupProcess {

    /**
     * Sends data to the setup endpoint
     *
     * @param apiData  SDK data objects
     */
    @o_2("v2/devices/setup")
    l<n_2<e0_2>>
    send(@a_2 c0_2 apiData);

    /**
     * Sends data to the debug data endpoint
     *
     * @param apiData  SDK data objects
     */
    @o_2("v2/devices/debugData")
    l<n_2<e0_2>>
    sendDebugData(
            @a_2 c0_2 apiData);

}
