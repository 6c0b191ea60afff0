/*
 * Checks text helpers in AppUtils with worked values. It covers three styles of file-size
 * formatting, pulling versionId out of file links, forcing image addresses to https, recognising
 * Microsoft Stream links by host and image links by extension, and blank output for an unparsable
 * time. Firebase is initialised before each test, the same as in the app's other Robolectric
 * tests.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Text rules the file lists, file links, carousels and video links rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void fileSizesAreShownInTheLargestWholeUnit() {
        // File tiles: whole numbers only.
        assertEquals("2 KB", AppUtils.formatFileSizeShort(1536));
        assertEquals("1,023 bytes", AppUtils.formatFileSizeShort(1023));
        assertEquals("", AppUtils.formatFileSizeShort(0));
        // File details: one decimal from megabytes up, whole kilobytes and bytes.
        assertEquals("1.5 MB", AppUtils.formatFileSize(1572864));
        assertEquals("2 KB", AppUtils.formatFileSize(1536));
        // Upload limits: up to two decimals.
        assertEquals("1.25 GB", AppUtils.formatFileSizeDecimal(1342177280L));
    }

    @Test
    public void aFileLinkCarriesItsVersionAfterTheVersionIdParameter() {
        // The value after versionId= is taken up to the end of the link. Without that parameter,
        // or with a null link, the result is null rather than an empty string.
        assertEquals("068v2", AppUtils.extractVersionId("https://org.example/file?id=069x&versionId=068v2"));
        assertNull(AppUtils.extractVersionId("https://org.example/file?id=069x"));
        assertNull(AppUtils.extractVersionId(null));
    }

    @Test
    public void carouselImageAddressesAlwaysUseHttps() {
        // A protocol-relative "//" address and an http address both become https. An address that
        // is already https is left unchanged.
        assertEquals("https://cdn.example/a.png", AppUtils.normalizeBaseUrl("//cdn.example/a.png"));
        assertEquals("https://cdn.example/a.png", AppUtils.normalizeBaseUrl("http://cdn.example/a.png"));
        assertEquals("https://cdn.example/a.png", AppUtils.normalizeBaseUrl("https://cdn.example/a.png"));
        // No address: the placeholder host.
        assertEquals("https://acme.example", AppUtils.normalizeBaseUrl(""));
    }

    @Test
    public void linksAreRecognisedByHostAndImagesByExtension() {
        assertTrue(AppUtils.isMicrosoftStreamUrl("https://web.microsoftstream.com/video/42"));
        // The test hinges on the host: "microsoftstream.com" inside the path does not count, and
        // neither does an empty string.
        assertFalse(AppUtils.isMicrosoftStreamUrl("https://video.example/microsoftstream.com"));
        assertFalse(AppUtils.isMicrosoftStreamUrl(""));
        // The extension check ignores case, so ".JPG" counts as an image.
        assertTrue(AppUtils.isImageUrl("https://cdn.example/Photo.JPG"));
        assertFalse(AppUtils.isImageUrl("https://cdn.example/report.pdf"));
    }

    @Test
    public void aRelativeLinkIsNoStreamLinkAndAnUnreadableTimeIsBlank() {
        // A relative link has no host, so it can never match.
        assertFalse(AppUtils.isMicrosoftStreamUrl("/sites/42/page"));
        assertEquals("", AppUtils.formatTimeAmPm("not a date"));
    }
}
