// Stand-in for the Pendo SDK's setup response.
package sdk.pendo.io.models;

public final class InitModel {

    public String appId;
    public boolean enabled;
}
