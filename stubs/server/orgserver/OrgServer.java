// A stand-in for the org's server (REST paths, apex DataServer endpoints, verification and token services,
// update manager, listener suite), which is the maker's and not here: a MockWebServer dispatcher on this
// machine that answers from the reply files given to it and holds no content of its own. Test source only.
// The one piece of protocol it does: the verification reply's org settings travel encrypted (see seal).
package orgserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.security.MessageDigest;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers a request from {@code <folder>/<METHOD>/<path>.json} (the query left out; for the apex
 * {@code DataServer…} endpoints the {@code target} and {@code action} parameters are two more folder
 * levels, a missing one left out), with {@code {{server}}} replaced by {@link #url()}; no file: 404 {@code {}};
 * a file {@code <path>.401.json} beside it: 401 {@code {}}.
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
        return start(replyFolder, 0);
    }

    /** Starts on {@code port} of this machine (0: any free port). */
    public static OrgServer start(File replyFolder, int port) throws IOException {
        OrgServer orgServer = new OrgServer(replyFolder);
        orgServer.server.setDispatcher(orgServer);
        orgServer.server.start(java.net.InetAddress.getByName("127.0.0.1"), port);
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
            // the socket is closed; a connection the app still holds ends with it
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
        // a reply file named <path>.401.json: the session is refused (an expired or revoked token)
        if (new File(folder, name.replaceAll("/+$", "") + ".401.json").isFile()) {
            return new MockResponse().setResponseCode(401).setHeader("Content-Type", "application/json").setBody("{}");
        }
        if (!reply.isFile()) {
            return new MockResponse().setResponseCode(404).setHeader("Content-Type", "application/json").setBody("{}");
        }
        try {
            String body = new String(Files.readAllBytes(reply.toPath()), StandardCharsets.UTF_8);
            MockResponse answer = new MockResponse().setHeader("Content-Type", "application/json")
                    .setBody(seal(body.replace("{{server}}", url()), request));
            // A request that names itself (REQUEST-ID: the app's posts and replies) is answered under
            // the same id, which the app reads back to match the answer to its request.
            String id = request.getHeader("REQUEST-ID");
            return id == null ? answer : answer.setHeader("REQUEST-ID", id);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * A reply whose {@code result.org_info} is a JSON object gets it as the verification service sends
     * it: encrypted with the key the app sent in its {@code …-auth-key} header followed by the last six
     * characters of {@code org_id} (AES-CBC; the key is the first 32 hex digits of that text's SHA-256;
     * the text is 32 unused hex digits, the IV and the cipher text, in hex, spaces padding the JSON).
     */
    private static String seal(String body, RecordedRequest request) {
        if (!body.contains("\"org_info\"")) return body;
        JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
        JsonObject result = reply.getAsJsonObject("result");
        if (result == null || !result.has("org_info") || !result.get("org_info").isJsonObject()) return body;
        String authKey = "";
        for (String name : request.getHeaders().names()) {
            if (name.toLowerCase(java.util.Locale.ROOT).endsWith("-auth-key")) authKey = request.getHeader(name);
        }
        String orgId = result.get("org_id").getAsString();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((authKey + orgId.substring(Math.max(0, orgId.length() - 6))).getBytes(StandardCharsets.UTF_8));
            byte[] key = hex(digest).substring(0, 32).getBytes(StandardCharsets.UTF_8);
            byte[] iv = new byte[16];
            new java.security.SecureRandom().nextBytes(iv);
            StringBuilder text = new StringBuilder(result.get("org_info").toString());
            while (text.length() % 16 != 0) text.append(' ');
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(text.toString().getBytes(StandardCharsets.UTF_8));
            result.addProperty("org_info", hex(new byte[16]) + hex(iv) + hex(sealed));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return reply.toString();
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b & 0xFF));
        return hex.toString();
    }
}
