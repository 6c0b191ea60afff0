package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;
import com.oblalin.aurora.zeus.utils.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.album.viewmodel.RepositoryViewModelFactory;
import app.api.response3.ApiResponse;
import app.api.response3.BoxItem;
import app.data2.ContentLoaderFactory;
import app.files.paging.FilesListingScrollListener;
import app.folder.ui.FileListAdapter;
import app.home2.FeedDataLoadTask;
import app.net.AppPreferences;
import app.network6.ErrorResponse;
import app.network6.ResponseHolder;
import app.network6.StatusDataResponse;
import app.tasks.SwitchRunnable;
import app.viewmodel7.FileListingLoader;

import okio.v;

/**
 * One tab of the zeus file picker (twin of the sfcore all-files tab): lists the files of a tab type
 * and file source page by page, with a search box that swaps between the loaded list, the recent
 * searches and the search results.
 */
public class AllFiles_Fragment extends BaseFragment implements TextWatcher {

    public FragmentActivity hostActivity;
    public WeakReference<View> viewRef;
    public ProgressBar progressBar;
    public PullRefreshLayout pullRefreshLayout;
    public EditText searchEditText;
    public TextView cancelButton;
    public ImageView clearSearchButton;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public RelativeLayout noDataLayout;
    public LinearLayout recentSearchLayout;
    public TextView noResultsTextView;
    public TextView seeMoreTextView;
    /** The no-data layout doubles as the error display, its detail text as the error message. */
    public RelativeLayout errorLayout;
    public TextView errorMessageView;

    /** The rows shown (a trailing BoxItem with postType "loadmore" is the paging row). */
    public final List<BoxItem> fileList = new ArrayList<>();
    /** The pages loaded outside a search, restored when the search is cleared. */
    public final List<BoxItem> cachedFiles = new ArrayList<>();
    /** The first Drive page, kept for the Drive tab. */
    public final List<BoxItem> gdriveCache = new ArrayList<>();
    /** The recent searches shown under the search box. */
    public final List<BoxItem> pendingItems = new ArrayList<>();
    public FileListAdapter fileAdapter;
    public RecentSearchAdapter pagingHelper;
    public FileListingLoader searchViewModel;
    public FilesListingScrollListener scrollListener;

    public String tabType;
    public String fileType;
    public String siteId = "";
    /** Offset of the next intranet search page; "0" when there is no further page. */
    public String nextPageToken = "0";
    /** The server's token of the next browse page ("" when there is none). */
    public String searchQuery = "";
    public boolean isFirstLoad = true;
    /** True while the recent searches are shown in place of the list. */
    public boolean loading = false;
    /** True while the pages are search pages paged by offset. */
    public boolean intranetSearchPending = false;

    public AllFiles_Fragment() {
    }

    /** Arguments are read back in onCreateView; only an itemType of "site" takes the "id" argument. */
    public static AllFiles_Fragment newInstance(String tabType, String fileType) {
        AllFiles_Fragment fragment = new AllFiles_Fragment();
        Bundle args = new Bundle();
        args.putString("tabType", tabType);
        args.putString("fileType", fileType);
        args.putString("itemType", "");
        fragment.setArguments(args);
        return fragment;
    }

    /** The result handler's name for [loading]. */
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** The scroll listener's name for [intranetSearchPending]. */
    public boolean isIntranetSearch() {
        return intranetSearchPending;
    }

    public void setIntranetSearch(boolean intranetSearch) {
        this.intranetSearchPending = intranetSearch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tabType = getArguments().getString("tabType");
        fileType = getArguments().getString("fileType");
        String itemType = getArguments().getString("itemType");
        if (itemType != null && itemType.equalsIgnoreCase("site")) {
            siteId = getArguments().getString("id");
        }

        View rootView = inflater.inflate(R.layout.sf_feed_files_attachment_searching, container, false);
        viewRef = new WeakReference<>(rootView);

        progressBar = rootView.findViewById(R.id.progress_bar_top_detail);
        ColorStateList colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColor());
        progressBar.setProgressTintList(colorStateList);
        progressBar.setBackgroundTintList(colorStateList);
        progressBar.setIndeterminateTintList(colorStateList);
        progressBar.setIndeterminate(true);

        pullRefreshLayout = rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadList();
            }

            @Override
            public void onRefreshDistance(int distance, float rate) {
                // Only the release reloads; the pull distance changes nothing here.
            }
        });

        cancelButton = rootView.findViewById(R.id.cancel_action);
        noDataLayout = rootView.findViewById(R.id.rLayoutNodataAvailable);
        errorLayout = noDataLayout;
        recentSearchLayout = rootView.findViewById(R.id.recentSearch_TextView_RL);
        noResultsTextView = rootView.findViewById(R.id.noresultstextview);
        errorMessageView = rootView.findViewById(R.id.noresultstextviewText);
        seeMoreTextView = rootView.findViewById(R.id.textViewseemore_results);
        searchEditText = rootView.findViewById(R.id.postCommentEditText);
        searchEditText.setHint(getString(R.string.peopleFilter_search___));
        clearSearchButton = rootView.findViewById(R.id.clearsearch);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        fileList.clear();
        fileAdapter = new FileListAdapter("", siteId, tabType, fileType, this, fileList);
        pagingHelper = new RecentSearchAdapter(this);
        recyclerView.setAdapter(fileAdapter);

        seeMoreTextView.setEnabled(false);
        clearSearchButton.setVisibility(View.GONE);
        clearSearchButton.setOnClickListener(view -> resetList(false));
        cancelButton.setOnClickListener(view -> resetList(false));
        searchEditText.addTextChangedListener(this);
        searchEditText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search(searchEditText.getText().toString());
                return true;
            }
            return false;
        });

        searchViewModel = new ViewModelProvider(getViewModelStore(), new RepositoryViewModelFactory("attachRepository", 2)).get(FileListingLoader.class);
        searchViewModel.filesResult = v.T(searchViewModel.filesQuery, new ContentLoaderFactory(searchViewModel));
        searchViewModel.filesResult.observe(getViewLifecycleOwner(), this::onFilesResult);

        // Only the progress bar shows until the first page arrives.
        updateEmptyState();
        recyclerView.setVisibility(View.GONE);
        seeMoreTextView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        loadFirstPage("");

        scrollListener = new FilesListingScrollListener(7, layoutManager, this);
        recyclerView.addOnScrollListener(scrollListener);
        return rootView;
    }

    /** Requests the first page for [query] ("" browses the tab). */
    private void loadFirstPage(String query) {
        isFirstLoad = true;
        searchViewModel.loadFiles("", getArguments().getString("itemType"), siteId, tabType, null, query,
                fileType, getArguments().getBoolean("isDrive"), false);
    }

    /** Searches the tab for [text] from the first page; blank text restores the list. */
    public void search(String text) {
        if (text == null || text.trim().isEmpty()) {
            resetList(false);
            return;
        }
        searchEditText.post(new SwitchRunnable(this, 24));
        loading = false;
        intranetSearchPending = true;
        nextPageToken = "0";
        searchQuery = "";
        fileList.clear();
        recyclerView.setAdapter(fileAdapter);
        updateEmptyState();
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        loadFirstPage(text.trim());
    }

    /** Shows the pages loaded before the search again; retainText keeps the typed text. */
    public void resetList(boolean retainText) {
        loading = false;
        intranetSearchPending = false;
        nextPageToken = "0";
        fileList.clear();
        fileList.addAll(cachedFiles);
        recyclerView.setAdapter(fileAdapter);
        fileAdapter.notifyDataSetChanged();
        if (fileList.isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
            recentSearchLayout.setVisibility(View.GONE);
        } else {
            updateEmptyState();
            recyclerView.setVisibility(View.VISIBLE);
        }
        cancelButton.setVisibility(View.GONE);
        if (!retainText) {
            searchEditText.setText(null);
        }
        clearSearchButton.setVisibility(View.GONE);
        seeMoreTextView.setVisibility(View.GONE);
        searchEditText.post(new SwitchRunnable(this, 24));
    }

    /** Loads the tab again from the first page with the text in the search box. */
    public void reloadList() {
        loading = false;
        fileList.clear();
        if (searchEditText.getText().toString().trim().isEmpty()) {
            cachedFiles.clear();
        }
        nextPageToken = "0";
        searchQuery = "";
        updateEmptyState();
        recyclerView.setAdapter(fileAdapter);
        recyclerView.setVisibility(View.GONE);
        seeMoreTextView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        String text = searchEditText.getText().toString().trim();
        intranetSearchPending = !text.isEmpty();
        loadFirstPage(text);
    }

    /**
     * Appends one page of files and advances the paging state: search pages page by offset
     * (nextPageToken, "0" at the end), browse pages by the server's token (searchQuery, "" at the
     * end). A failed first load shows the error.
     */
    public void onFilesResult(Object value) {
        progressBar.setVisibility(View.GONE);
        pullRefreshLayout.setEnabled(true);
        pullRefreshLayout.setRefreshing(false);
        if (scrollListener != null) {
            scrollListener.loading = false;
        }
        Object response = value instanceof ResponseHolder ? ((ResponseHolder) value).response : null;
        if (response instanceof StatusDataResponse) {
            ApiResponse reply = (ApiResponse) ((StatusDataResponse) response).getResponseData();
            if (!fileList.isEmpty() && "loadmore".equalsIgnoreCase(fileList.get(fileList.size() - 1).getPostType())) {
                fileList.remove(fileList.size() - 1);
                fileAdapter.notifyItemRemoved(fileList.size());
            }
            if (reply != null && reply.getResult() != null && !"error".equalsIgnoreCase(reply.getStatus())) {
                List<BoxItem> page = reply.getResult().getListOfItems();
                if (page != null && !page.isEmpty()) {
                    fileList.addAll(page);
                    if ("gdrive".equalsIgnoreCase(fileType) && gdriveCache.isEmpty()) {
                        gdriveCache.addAll(page);
                    }
                    if (!intranetSearchPending) {
                        cachedFiles.addAll(page);
                    }
                    if (!loading) {
                        updateEmptyState();
                        recyclerView.setVisibility(View.VISIBLE);
                        fileAdapter.notifyDataSetChanged();
                    }
                } else if (!loading && isFirstLoad) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    noResultsTextView.setVisibility(View.VISIBLE);
                    recentSearchLayout.setVisibility(View.GONE);
                }
                if (intranetSearchPending) {
                    int total = reply.getResult().getTotalRecords();
                    int offset = Integer.parseInt(nextPageToken);
                    int loaded = page != null ? page.size() : 0;
                    nextPageToken = total > 0 && offset + loaded < total ? String.valueOf(offset + loaded) : "0";
                } else {
                    String token = reply.getResult().getNextPageToken_string();
                    searchQuery = token != null ? token : "";
                }
            } else if (!loading && isFirstLoad) {
                noDataLayout.setVisibility(View.VISIBLE);
                noResultsTextView.setVisibility(View.VISIBLE);
                recentSearchLayout.setVisibility(View.GONE);
            }
        } else if (response instanceof ErrorResponse) {
            if (!fileList.isEmpty() && "loadmore".equalsIgnoreCase(fileList.get(fileList.size() - 1).getPostType())) {
                fileList.remove(fileList.size() - 1);
                fileAdapter.notifyItemRemoved(fileList.size());
            }
            if (isFirstLoad) {
                showError(((ErrorResponse) response).error, fileList.size(), noResultsTextView, errorLayout, errorMessageView);
            }
        }
        isFirstLoad = false;
    }

    /** Hides the no-data layout, and the recent searches unless they are the rows shown. */
    public void updateEmptyState() {
        noDataLayout.setVisibility(View.GONE);
        if (!loading) {
            recentSearchLayout.setVisibility(View.GONE);
        }
    }

    /** Shows [error] in the no-data layout on a first load ([itemCount] 0), as the shared error view does. */
    public void showError(Throwable error, int itemCount, TextView titleView, RelativeLayout layout, TextView messageView) {
        progressBar.setVisibility(View.GONE);
        showErrorView(error, itemCount, layout, titleView, messageView);
        if (itemCount <= 0) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text.toString().trim().length() > 0) {
            clearSearchButton.setVisibility(View.VISIBLE);
            seeMoreTextView.setVisibility(View.GONE);
        } else {
            clearSearchButton.setVisibility(View.GONE);
            // Deleting the last character shows the recent searches.
            if (before == 1) {
                new FeedDataLoadTask(this).execute();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onDestroyView() {
        searchEditText.removeTextChangedListener(this);
        recyclerView.removeOnScrollListener(scrollListener);
        super.onDestroyView();
    }

    /** The recent searches: one row per stored query; a tap searches it again. */
    public static final class RecentSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final AllFiles_Fragment fragment;

        public RecentSearchAdapter(AllFiles_Fragment fragment) {
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String query = fragment.pendingItems.get(position).getName();
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(query);
            holder.itemView.setOnClickListener(view -> {
                fragment.searchEditText.setText(query);
                fragment.search(query);
            });
        }

        @Override
        public int getItemCount() {
            return fragment.pendingItems.size();
        }
    }
}
