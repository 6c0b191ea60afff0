package sdk.pendo.io.network.interfaces;

import external.sdk.pendo.io.retrofit2.n_2;

import sdk.pendo.io.l5.l;
import sdk.pendo.io.n6.a_2;
import sdk.pendo.io.n6.i_2;
import sdk.pendo.io.n6.o_2;
import sdk.pendo.io.n6.y_2;
import sdk.pendo.io.y2.c0_2;
import sdk.pendo.io.y2.e0_2;

/**
 * Sends analytics data to a given URL
 */
public interface AnalyticsData {

    /**
     * The full URL is passed per call instead of a fixed path.
     */
    @o_2
    l<n_2<e0_2>> send(
            @y_2 String url,
            @a_2 c0_2 apiData);

    /**
     * Same request, with the JWT and the signing key name sent as headers.
     */
    @o_2
    l<n_2<e0_2>> send(
            @y_2 String url,
            @a_2 c0_2 apiData,
            @i_2(value = "X-Pendo-JWT") String jwt,
            @i_2(value = "X-Pendo-SigningKeyName") String signingKeyName);


}
