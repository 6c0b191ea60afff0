package sdk.pendo.io.network.interfaces;

import external.sdk.pendo.io.retrofit2.n_2;

import sdk.pendo.io.l5.l;
import sdk.pendo.io.models.InitModel;
import sdk.pendo.io.n6.f;

/**
 * Initialization API interface.
 */
public interface Init {

    /**
     * initialize the SDK parameters
     */
    @f("v2/devices/init")
    l<n_2<InitModel>>
    initSdk();
}
