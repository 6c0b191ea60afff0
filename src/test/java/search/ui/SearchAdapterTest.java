/*
 * Robolectric tests for SearchAdapter, the RecyclerView adapter of top search results. row makes
 * rows the way RecyclerView does: it asks the adapter for the item's view type, creates a holder
 * for that type and binds the item. Click callbacks land in clicked, so tests can check what a tap
 * hands back. The last two tests bind a holder again to another item, as recycling does, to show
 * that the second bind clears what the first one set.
 */
package search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.events3.TopData;

import com.google.firebase.FirebaseApp;
import com.simpplr.cb.arcfield.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The top search results list: each result kind gets its own row, and "did you mean" links the suggestion. */
@RunWith(RobolectricTestRunner.class)
public class SearchAdapterTest {
    /**
     * Receives each item the adapter reports as clicked, in order.
     */
    private final List<Object> clicked = new ArrayList<>();
    private Context context;
    private FrameLayout parent;

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // Views are inflated with the app theme so the themed attributes in the row layouts
        // resolve.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        parent = new FrameLayout(context);
    }

    /**
     * A result with only type, subtype and title set; type and subtype decide which row kind the
     * adapter picks.
     */
    private static TopData result(String type, String subType) {
        TopData data = new TopData();
        data.setType(type);
        data.setSubType(subType);
        data.setTitle("Title");
        return data;
    }

    /**
     * The view type for the position picks the holder class, then the item at that position is
     * bound into it.
     */
    private RecyclerView.ViewHolder row(SearchAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void eachResultKindGetsItsOwnRow() {
        SearchAdapter adapter = new SearchAdapter(clicked::add, 0);
        // Six items of six kinds; content items are split further by subtype, so event and page
        // get different rows.
        adapter.setData(new ArrayList<Object>(Arrays.asList(
                result("user", null), result("Site", null), result("link", null),
                result("Question", null), result("content", "event"), result("content", "page"))));

        assertEquals(6, adapter.getItemCount());
        List<Class<?>> kinds = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) kinds.add(row(adapter, i).getClass());
        assertEquals(Arrays.<Class<?>>asList(PeopleViewHolder.class, SiteViewHolder.class, LinkViewHolder.class,
                QuestionViewHolder.class, EventViewHolder.class, ContentViewHolder.class), kinds);
    }

    @Test
    public void didYouMeanRowMakesOnlyTheSuggestionClickable() {
        TopData suggestion = result("SuggestedTerm", null);
        suggestion.setSearchTerm("recieve");
        suggestion.setSuggestedTem("receive");
        SearchAdapter adapter = new SearchAdapter(clicked::add, 0);
        adapter.setData(new ArrayList<Object>(Arrays.asList(suggestion)));

        DidYouMeanViewHolder holder = (DidYouMeanViewHolder) row(adapter, 0);
        CharSequence text = holder.getBinding().getTvShowResultForTitle().getText();
        // The sentence puts the suggested term first and the typed term last.
        assertEquals("Showing results for receive instead of recieve", text.toString());
        Spanned spanned = (Spanned) text;
        // Exactly one clickable span, covering only the suggested word and starting right after
        // the fixed prefix; the single colour span starts at the same place.
        ClickableSpan[] links = spanned.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        int start = spanned.getSpanStart(links[0]);
        assertEquals("receive", text.subSequence(start, spanned.getSpanEnd(links[0])).toString());
        assertEquals("Showing results for ".length(), start);
        ForegroundColorSpan[] colours = spanned.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertTrue(colours.length == 1 && spanned.getSpanStart(colours[0]) == start);

        // Tapping the suggestion hands the suggested result to the search screen.
        links[0].onClick(holder.getBinding().getTvShowResultForTitle());
        assertEquals(Arrays.asList(suggestion), clicked);
    }

    @Test
    public void didYouMeanRowWithoutASuggestionDropsTheEarlierOne() {
        TopData first = result("SuggestedTerm", null);
        first.setSearchTerm("recieve");
        first.setSuggestedTem("receive");
        TopData second = result("SuggestedTerm", null);
        second.setSearchTerm("benfits");
        SearchAdapter adapter = new SearchAdapter(clicked::add, 0);
        adapter.setData(new ArrayList<Object>(Arrays.asList(first, second)));

        // The holder of the first row is bound again to the second, as a recycled row is.
        DidYouMeanViewHolder holder = (DidYouMeanViewHolder) row(adapter, 0);
        adapter.onBindViewHolder(holder, 1);
        // The second item has no suggestion, so the rebind must clear the text rather than keep
        // the first item's sentence.
        assertEquals("", holder.getBinding().getTvShowResultForTitle().getText().toString());
    }

    @Test
    public void contentRowOfAnUnlistedKindDropsTheEarlierPlaceholder() {
        SearchAdapter adapter = new SearchAdapter(clicked::add, 0);
        adapter.setData(new ArrayList<Object>(Arrays.asList(result("content", "page"), result("content", "document"))));

        // The page row's holder is bound again to the document, as a recycled row is.
        ContentViewHolder holder = (ContentViewHolder) row(adapter, 0);
        // A page row sets a placeholder, which must be cleared when the same holder is bound to a
        // document row.
        assertNotNull(holder.getBinding().getPlaceholder());
        adapter.onBindViewHolder(holder, 1);
        assertNull(holder.getBinding().getPlaceholder());
    }
}
