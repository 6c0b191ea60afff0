// Stand-in for the Harness SDK's authorization callback.
package io.harness.cfsdk.cloud.events;

import io.harness.cfsdk.cloud.model.AuthInfo;

public interface AuthCallback {
    void authorizationSuccess(AuthInfo info, AuthResult result);
}
