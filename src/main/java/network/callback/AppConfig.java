/*
 * Mutable settings holder with defaults: consent "NO", timeout 500, empty placement tag.
 */
package network.callback;

import app.analytics5.AnalyticsEvent;

public final class AppConfig {

	public AnalyticsEvent adProvider;
	public String consentState = "NO";
	public Integer timeoutMillis = Integer.parseInt("500");
	public String placementTag = "";

}
