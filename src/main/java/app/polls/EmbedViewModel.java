/*
 * Builds the request for an embedded video's metadata and posts it to requestTrigger. loadEmbed
 * picks the endpoint by host: a vbrick.com host gets an embed URL rebuilt from the video id, and a
 * microsoftstream.com host gets that host's oembed endpoint. Any other host gets a fixed parser
 * URL. parseQueryParams supplies the vbrick id and isHostWithin does the host matching. The single
 * RequestState in params is reused on every call, and its requestTags are replaced each time.
 */
package app.polls;

import app.feed.viewmodel.BaseViewModel;
import app.base.ApiTask;
import app.loader.ExternalLinkLoader;
import app.network8.RequestState;

import androidx.lifecycle.MutableLiveData;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.WeakHashMap;

public final class EmbedViewModel extends BaseViewModel {
    public androidx.lifecycle.LiveData resultLiveData;
    public final MutableLiveData requestTrigger;
    public final ApiTask repository;
    public final RequestState params;

    public EmbedViewModel(ExternalLinkLoader repository) {
        super(repository);
        this.requestTrigger = new MutableLiveData();
        this.repository = repository;
        this.params = new RequestState();
    }

    // Splits the query into decoded pairs; without a query the video id is taken from the fragment
    static public LinkedHashMap parseQueryParams(URL url) throws UnsupportedEncodingException
    {
        // Example: the query "id=42&x" gives {id=42, x=""}. A repeated key overwrites the earlier
        // value but keeps its first position in the map.
        LinkedHashMap query_pairs = new LinkedHashMap();
        if(url.getQuery()!=null)
        {
            String query = url.getQuery ();
            String[] pairs = query.split ("&");
            for (final String pair : pairs) {
                final int idx = pair.indexOf("=");
                if (idx < 0) {
                    query_pairs.put(URLDecoder.decode(pair,"UTF-8"),"");
                    continue;
                }
                query_pairs.put(URLDecoder.decode(pair.substring(0,idx),"UTF-8"),URLDecoder.decode(pair.substring(idx+1),"UTF-8"));
            }
        }
        else if (url.getRef()!=null)
        {
            // A fragment such as "/videos/abc" gives the id "abc". When the URL has neither a
            // query nor a fragment, the map stays empty.
            query_pairs.put("id",url.getRef().replaceAll ("/videos/",""));
        }
        return query_pairs;
    }

    private static boolean isHostWithin(String url, String domain) {
        try {
            String host = new URL(url).getHost();
            if (host == null) {
                return false;
            }
            host = host.toLowerCase(Locale.ROOT);
            // Matches the domain itself or any subdomain. "a.vbrick.com" passes but
            // "notvbrick.com" fails, because a dot must come before the suffix.
            return host.equals(domain) || host.endsWith("." + domain);
        } catch (MalformedURLException ex) {
            // A URL that cannot be parsed counts as no match, which sends loadEmbed to the default
            // parser branch.
            return false;
        }
    }


    public final void loadEmbed(int adapterPosition, String url, String videoId) {
        if (resultLiveData == null) {
            resultLiveData = new MutableLiveData();
        }
        WeakHashMap requestParams = new WeakHashMap();
        requestParams.put("adapterPosition", Integer.valueOf(adapterPosition));
        requestParams.put("url", url);
        requestParams.put("Authorization", app.util.AppUtils.generateEncryptedSessionKey());
        requestParams.put("uniqueId", videoId);
        String parserUrl = "";
        boolean isVbrick = isHostWithin(url, "vbrick.com");
        if (isVbrick) {
            try {
                URL rebuiltUrl = new URL(url);
                LinkedHashMap queryParams = parseQueryParams(rebuiltUrl);
                parserUrl = rebuiltUrl.getProtocol()+"://"+rebuiltUrl.getAuthority()+"/media/videos/"+queryParams.get("id")+"/embed";
            }catch (Exception ex)
            {
                // If parsing fails, apiUrl is still put below, holding the unchanged empty
                // parserUrl.
                ex.printStackTrace();
            }

            requestParams.put("apiUrl", parserUrl);
            requestParams.put("vbrickApi", true);
        }
        else {
            boolean isMS = isHostWithin(url, "microsoftstream.com");
            if (isMS) {
                try {
                    URL rebuiltUrl = new URL(url);
                    // The original URL is appended URL-encoded.
                    parserUrl = rebuiltUrl.getProtocol()+"://"+rebuiltUrl.getAuthority()+"/oembed?url="+URLEncoder.encode(url,"UTF-8");
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                requestParams.put("apiUrl", parserUrl);
                requestParams.put("microsoftstream", true);
            } else {
                requestParams.put("apiUrl", "https://api.vendor.example/oembedparser");
                requestParams.put("vbrickApi", false);
            }
        }
        // The same params object is mutated and posted again. Posts made before the main thread
        // runs are merged, so observers see only the latest request.
        RequestState loadPollInfo = this.params;
        loadPollInfo.requestTags = requestParams;
        this.requestTrigger.postValue(params);
    }
}
