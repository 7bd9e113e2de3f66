/*
 * Request body that streams a slice of a file. contentLength reports byteCount, and writeTo copies
 * exactly that many bytes, starting at begin, in chunks of at most 8192.
 */
package cleaner.phoneclean.booster.antivirus;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * byteCount bytes of a file from offset begin.
 */
public class FileRangeBody extends RequestBody {
    public final MediaType contentType;
    public final long byteCount;
    public final File file;
    public final long begin;

    public FileRangeBody(MediaType contentType, long byteCount, File file, long begin) {
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.file = file;
        this.begin = begin;
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public long contentLength() {
        return this.byteCount;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(this.file, "r")) {
            in.seek(this.begin);
            byte[] buffer = new byte[8192];
            long left = this.byteCount;
            while (left > 0) {
                // Each read asks for no more than what is left, so a 20000-byte range goes out as
                // 8192, 8192 and 3616. A short read just loops again.
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (n < 0) {
                    // Failing here keeps the body from sending fewer bytes than contentLength
                    // promised.
                    throw new IOException("file ends before the range");
                }
                sink.write(buffer, 0, n);
                left -= n;
            }
        }
    }
}
