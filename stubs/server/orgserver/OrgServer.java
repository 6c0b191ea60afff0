// A stand-in for the org's server (REST paths, apex DataServer endpoints, verification and token services,
// update manager, listener suite), which is the maker's and not here: a MockWebServer dispatcher on this
// machine that answers from the reply files given to it and holds no content of its own. Test source only.
package orgserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers a request from {@code <folder>/<METHOD>/<path>.json} (the query left out; for the apex
 * {@code DataServer…} endpoints the {@code target} and {@code action} parameters are two more folder
 * levels, a missing one left out), with {@code {{server}}} replaced by {@link #url()}; no file: 404 {@code {}}.
 */
public final class OrgServer extends Dispatcher {
    private final File folder;
    private final MockWebServer server = new MockWebServer();
    private final List<RecordedRequest> requests = new ArrayList<>();
    private boolean stopped;

    private OrgServer(File folder) {
        this.folder = folder;
    }

    public static OrgServer start(File replyFolder) throws IOException {
        OrgServer orgServer = new OrgServer(replyFolder);
        orgServer.server.setDispatcher(orgServer);
        orgServer.server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return orgServer;
    }

    /** This server's address, {@code http://127.0.0.1:PORT}, without a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** Stops the server (which then calls this again as its dispatcher's shutdown). */
    @Override
    public void shutdown() {
        if (stopped) return;
        stopped = true;
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Every request got, in order. */
    public synchronized List<RecordedRequest> requests() {
        return new ArrayList<>(requests);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        synchronized (this) {
            requests.add(request);
        }
        HttpUrl url = request.getRequestUrl();
        String name = request.getMethod() + url.encodedPath();
        if (url.encodedPath().contains("DataServer")) {
            for (String level : new String[] {"target", "action"}) {
                String value = url.queryParameter(level);
                if (value != null && !value.isEmpty()) name += "/" + value;
            }
        }
        File reply = new File(folder, name.replaceAll("/+$", "") + ".json");
        if (!reply.isFile()) {
            return new MockResponse().setResponseCode(404).setHeader("Content-Type", "application/json").setBody("{}");
        }
        try {
            String body = new String(Files.readAllBytes(reply.toPath()), StandardCharsets.UTF_8);
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.replace("{{server}}", url()));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
