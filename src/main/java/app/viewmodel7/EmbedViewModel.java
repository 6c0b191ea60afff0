/*
 * Turns an embed link into the parameters of an embed lookup and hands them to observers through
 * the state LiveData. loadEmbed fills a map with the adapter position, the link, an authorization
 * token and a caller id. It then picks the lookup URL from the link's text: a vbrick.com link is
 * rebuilt into a /media/videos/<id>/embed address using parseQuery, a microsoftstream.com link
 * into that host's /oembed?url= address, and any other link goes to one fixed parser endpoint. The
 * single RequestCache is reused, so each call replaces the previous call's entries.
 */
package app.viewmodel7;

import androidx.lifecycle.MutableLiveData;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import app.feed.viewmodel.BaseViewModel;
import app.share.BaseShareHandler;
import app.repository.ExternalLinkRepository;
import util.AppUtils;
import app.network6.RequestCache;

public final class EmbedViewModel extends BaseViewModel {
    public final BaseShareHandler repository;
    public final RequestCache request;
    public final MutableLiveData state = new MutableLiveData();
    public MutableLiveData data;

    public EmbedViewModel(ExternalLinkRepository repo) {
        super(repo);
        repository = repo;
        request = new RequestCache();
    }

    /**
     * Splits the query on & and each pair at its first =, URL-decoding both sides as UTF-8. A pair
     * with no = maps to an empty string, and a repeated key keeps its first position but takes its
     * last value. For ?id=a=b&autoplay the result is {id=a=b, autoplay=}. With no query, the
     * fragment is used instead with every "/videos/" removed, so #/videos/42 yields {id=42}.
     */
    public static LinkedHashMap parseQuery(URL url) throws UnsupportedEncodingException {
        LinkedHashMap queryPairs = new LinkedHashMap();
        if (url.getQuery() != null) {
            String[] array = url.getQuery().split("&");
            int length = array.length;
            for (int i = 0; i < length; i++) {
                String pair = array[i];
                int idx = pair.indexOf("=");
                if (idx < 0) {
                    queryPairs.put(URLDecoder.decode(pair, "UTF-8"), "");
                    continue;
                }
                queryPairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"),
                        URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
            }
        } else {
            // Without a query the video id is taken from the fragment
            queryPairs.put("id", url.getRef().replaceAll("/videos/", ""));
        }
        return queryPairs;
    }

    public final void loadEmbed(int pos, String link, String uniqueId) {
        // data is created on the first call and kept for later calls.
        if (data == null) {
            data = new MutableLiveData();
        }
        WeakHashMap extra = new WeakHashMap();
        extra.put("adapterPosition", Integer.valueOf(pos));
        extra.put("url", link);
        extra.put("Authorization", AppUtils.buildTokenString());
        extra.put("uniqueId", uniqueId);
        // The host test is a plain substring search over the whole link, and the vbrick test runs
        // first, so a link containing both strings takes the vbrick branch.
        boolean isVbrickApi = link.contains("vbrick.com");
        String apiUrl = "";
        if (isVbrickApi) {
            try {
                URL url = new URL(link);
                StringBuilder eUrl = new StringBuilder();
                eUrl.append(url.getProtocol());
                eUrl.append("://");
                eUrl.append(url.getAuthority());
                eUrl.append("/media/videos/");
                eUrl.append((String) parseQuery(url).get("id"));
                eUrl.append("/embed");
                apiUrl = eUrl.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            extra.put("apiUrl", apiUrl);
            extra.put("vbrickApi", Boolean.valueOf(true));
        } else if (link.contains("microsoftstream.com")) {
            try {
                URL url = new URL(link);
                StringBuilder sb = new StringBuilder();
                sb.append(url.getProtocol());
                sb.append("://");
                sb.append(url.getAuthority());
                sb.append("/oembed?url=");
                // The full original link is appended URL-encoded as the url parameter on the same
                // host.
                sb.append(URLEncoder.encode(link, "UTF-8"));
                apiUrl = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            extra.put("apiUrl", apiUrl);
            extra.put("microsoftstream", Boolean.valueOf(true));
        } else {
            extra.put("apiUrl", "https://api.intranet-platform.example/oembedparser");
            extra.put("vbrickApi", Boolean.valueOf(false));
        }
        // The request's parameters are posted to the trigger, as the feed's embed view model does.
        request.entries = extra;
        // postValue hands the value to the main thread, so observers may see it after this method
        // returns. Because the same object is posted each time, quick successive calls can reach
        // observers as only the last one.
        state.postValue(request);
    }
}
