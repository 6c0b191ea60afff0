/*
 * Sends each click to one of three static LoginActivity handlers, chosen by the index fixed at
 * construction: 0 calls onRetryClicked, 1 calls onBackClicked, and any other value calls
 * onVerifyDomainClicked. Each handler receives the stored activity and the clicked view.
 */
package app.login;

import android.view.View;

import com.oblalin.aurora.sfcore.loginflow.LoginActivity;

public final class LoginClickListener implements View.OnClickListener
{
    public final int index;
    public final LoginActivity activity;

    @Override
    public final void onClick(View view)
    {
        final LoginActivity activity = this.activity;

        switch (this.index)
        {
            case 0:
                {
                    LoginActivity.onRetryClicked(activity, view);

                    return;
                }

            case 1:
                {
                    LoginActivity.onBackClicked(activity, view);

                    return;
                }

            // Any index other than 0 or 1, negatives included, ends up here.
            default:
                {
                    LoginActivity.onVerifyDomainClicked(activity, view);

                    return;
                }

        }
    }

    public LoginClickListener(LoginActivity activity, int index)
    {
        this.index = index;
        this.activity = activity;
    }
}
