/*
 * Adds the injected apiClient used by subclasses; its constructor builds the Dagger component and
 * injects this after BaseShareHandler's constructor has already done the same.
 */
package app.share;

import app.state.DaggerAuroraComponent;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

public abstract class RestShareHandler extends BaseShareHandler {
    public RestAPIInterface apiClient;

    public RestShareHandler() {
        DaggerAuroraComponent.Builder builder = DaggerAuroraComponent.builder();
        builder.networkModule(new retrofit2.a_2());
        builder.build().inject(this);
    }
}
