// Stand-in for the Pendo SDK's guide step.
package sdk.pendo.io.models;

public final class StepGuideModel {

    public String id;
    public String type;
    public String content;
}
