/*
 * Wraps an OkHttp request body so that each chunk written toward the network sink is counted and
 * reported to a ProgressListener. The content type and length come straight from the wrapped body.
 */
package cleaner.phoneclean.booster.antivirus;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Reports the bytes written of the wrapped body as they go out.
 */
public class ProgressRequestBody extends RequestBody {
    public final RequestBody delegate;
    public final ProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return this.delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing. An OkHttp body reports -1 when its length is unknown, and that
        // value is passed on unchanged as total.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Bytes are passed on before they are counted, so a write that throws does not
                // advance progress.
                super.write(source, byteCount);
                this.written += byteCount;
                if (ProgressRequestBody.this.listener != null) {
                    ProgressRequestBody.this.listener.onProgress(this.written, total);
                }
            }
        });
        this.delegate.writeTo(counting);
        // The buffered wrapper holds bytes back. Flushing pushes the rest through the counting
        // sink, so written reaches the full length and the last progress call fires.
        counting.flush();
    }
}
