/*
 * Builds OkHttp upload calls without running them. Each builder adds a fresh trace_id header and
 * the portal header, sets the URL and the body, and returns an unexecuted Call. postBytes sends a
 * byte array by POST on the shared client. uploadFileWithProgress sends a byte range of a file by
 * PUT, wraps it in ProgressRequestBody so progress is reported, and sets its own timeouts.
 * uploadFile hands the work to FileUploader.
 */
package cleaner.phoneclean.booster.antivirus;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequests {
    public static Call postBytes(String portal, String url, Map<String, String> headers, byte[] content, int connectTimeout, int readTimeout) throws IOException {
        // A random UUID with its hyphens removed, giving 32 hex characters per request.
        String traceId = UUID.randomUUID().toString().replace("-", "");
        StringBuilder sb = new StringBuilder(url);
        // A map passed in is changed in place, so the caller's map still holds trace_id and portal
        // after the call.
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put("trace_id", traceId);
        headers.put("portal", portal);
        Request.Builder builder = new Request.Builder();
        builder.url(new URL(sb.toString()));
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }

        // Falls back to application/octet-stream when the headers carry no Content-Type.
        MediaType type = MediaType.parse(headers.containsKey("Content-Type")
                ? headers.get("Content-Type") : "application/octet-stream");

        RequestBody body = RequestBody.create(type, content);
        builder.post(body);
        // Uses the shared client as it is, and the caller must execute or enqueue the Call.
        return HttpClientProvider.getClient().newCall(builder.build());
    }

    public static Call uploadFile(String portal, String url, Map<String, String> headers, File file, int connectTimeout, int readTimeout, ProgressListener progressCallback) throws IOException {
        return FileUploader.upload(portal, url, headers, file, connectTimeout, readTimeout, progressCallback);
    }

    public static Call uploadFileWithProgress(String portal, String url, Map<String, String> headers, File requestFile, long begin, long end, int connectTimeout, int readTimeout, ProgressListener progressCallback) throws IOException {
        String traceId = UUID.randomUUID().toString().replace("-", "");
        StringBuilder sb = new StringBuilder(url);
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put("trace_id", traceId);
        headers.put("portal", portal);
        Request.Builder builder = new Request.Builder();
        builder.url(new URL(sb.toString()));
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        String contentType = "";
        if (headers.containsKey("Content-Type")) {
            contentType = headers.get("Content-Type");
        }
        RequestBody requestBody = createFileBody(MediaType.parse(contentType), requestFile, begin, end);
        ProgressRequestBody countingRequestBody = new ProgressRequestBody(requestBody, progressCallback);
        builder.put(countingRequestBody);
        // newBuilder() derives a client from the shared one. Both timeouts are in milliseconds,
        // and readTimeout also sets the write timeout.
        OkHttpClient.Builder clientBuilder = HttpClientProvider.getClient().newBuilder().connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        return clientBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS).writeTimeout(readTimeout, TimeUnit.MILLISECONDS).build().newCall(builder.build());
    }

    /**
     * Rejects a null file at once, and begin and byteCount go to FileRangeBody as given.
     */
    public static RequestBody createFileBody(@Nullable final MediaType contentType, final File content, final long begin, final long byteCount) {
        if (content == null) {
            throw new NullPointerException("content == null");
        } else
            return new FileRangeBody(contentType, byteCount, content, begin);
    }
}
