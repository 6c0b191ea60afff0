package sdk.pendo.io.network.interfaces;

import external.sdk.pendo.io.retrofit2.n_2;

import sdk.pendo.io.l5.l;
import sdk.pendo.io.n6.a_2;
import sdk.pendo.io.n6.o_2;
import sdk.pendo.io.y2.c0_2;
import sdk.pendo.io.y2.e0_2;

/**
 * Sends data to the error data endpoint
 */
public interface ErrorData {

    /**
     * Relative path, resolved against the client's base URL.
     */
    @o_2("v2/devices/errorData")
    l<n_2<e0_2>>
    send(@a_2 c0_2 errorDataApiData);

}
