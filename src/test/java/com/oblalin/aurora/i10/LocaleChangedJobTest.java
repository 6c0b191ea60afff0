package com.oblalin.aurora.i10;

import static com.oblalin.aurora.sfcore.help.HelpFeedbackActivityTest.withField;
import static com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SignOutTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.simpplr.cb.arcfield.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import signin.SignIn;

/** A change of the language while signed in, on each variant. */
@RunWith(RobolectricTestRunner.class)
public class LocaleChangedJobTest {

    @After
    public void stopTheServer() {
        SignIn.cleanup();
    }

    /**
     * Signed in in US English (the org info reply), the home's poll of the org's changes names French: the
     * language screen opens and names French, and skip closes it (its restart ends the process: the test
     * stops before it).
     */
    @Test
    public void theOrgsNewLanguageOpensTheLanguageScreen() throws Exception {
        File replies = withField(SignIn.replies(1),
                "GET/apex/DataServerRW/mobileutilitydataserver/getBasicOrgInfo.json", "\"languageLocaleKey\":\"en_US\"");
        Path changes = new File(replies, "POST/apex/DataServerRW/MobileUtilityDataServer/getOrgChangeInfo.json").toPath();
        Files.createDirectories(changes.getParent());
        Files.write(changes, "{\"status\":\"success\",\"result\":{\"languageLocaleKey\":\"fr_FR\"}}".getBytes(StandardCharsets.UTF_8));
        // The app's lifecycle, which the home's poll waits for, started by its provider (Robolectric runs none).
        Robolectric.setupContentProvider(InitializationProvider.class);
        SignIn.home(1, replies);

        showsFrenchAndSkips(SignIn.start(started(LocaleChangedActivity.class)));
    }

    /**
     * Second variant: the profile of the sign-in says US English, the user's details that follow it say
     * French: the language screen opens.
     */
    @Test
    public void theUsersNewLanguageOpensTheLanguageScreenOnTheSecondVariant() throws Exception {
        File replies = SignIn.replies(2);
        Path me = new File(replies, "GET/v1/identity/people/me.json").toPath();
        Files.createDirectories(me.getParent());
        Files.write(me, "{\"uid\":\"people-2\",\"userName\":\"Grace Hopper\",\"locale\":\"fr-FR\"}".getBytes(StandardCharsets.UTF_8));
        SignIn.home(2, replies);
        showsFrenchAndSkips(SignIn.start(started(LocaleChangedActivity.class)));
    }

    private static void showsFrenchAndSkips(Activity changed) {
        assertEquals(changed.getString(R.string.language_changed_subtitle, changed.getString(R.string.language_french)),
                ((TextView) changed.findViewById(R.id.tv_locale_changed_body)).getText().toString());
        changed.findViewById(R.id.tv_skip).performClick();
        assertTrue(changed.isFinishing());
    }
}
