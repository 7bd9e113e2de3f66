package cleaner.phoneclean.booster.antivirus;

import java.io.IOException;

/**
 * Writes HTTP requests and reads HTTP responses on a connection.
 */
public interface HttpCodec {

  ByteSink createRequestBody(HttpRequest request, long contentLength) throws IOException;

  void writeRequestHeaders(HttpRequest request) throws IOException;

  void flushRequest() throws IOException;

  void finishRequest() throws IOException;

  /**
   * expectContinue signals that the request is waiting on an interim response before sending its
   * body.
   */
  HttpResponse.Builder readResponseHeaders(boolean expectContinue) throws IOException;

  long reportedContentLength(HttpResponse response) throws IOException;

  ByteSource openResponseBody(HttpResponse response) throws IOException;

  HttpConnection getConnection();

  void cancel();

  /**
   * A holder with no members. COMPANION is implicitly public, static and final.
   */
  final class Companion {
    public static final Companion INSTANCE = new Companion();
  }

  Companion COMPANION = Companion.INSTANCE;
}
