package app.imageload;

import static org.junit.Assert.assertTrue;

import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentJsonBuilderTest {
    /** A mention of a kind the builder has no mark for leaves the text, and the mentions before it, in the document. */
    @Test
    public void aMentionOfAnotherKindKeepsTheText() {
        AuthoredBy person = new AuthoredBy();
        person.setName("Ann Lee");
        person.setType("people");
        person.setId("p1");
        AuthoredBy other = new AuthoredBy();
        other.setName("Launch");
        other.setType("content");
        other.setId("c1");
        String json = DocumentJsonBuilder.INSTANCE.buildDocumentJson("Thanks @Ann Lee for @Launch today", Arrays.asList(person, other));
        assertTrue(json, json.contains("Thanks") && json.contains("today") && json.contains("\"name\":\"Ann Lee\""));
    }
}
