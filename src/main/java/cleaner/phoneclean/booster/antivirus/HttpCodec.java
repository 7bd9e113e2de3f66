/*
 * Interface that splits HTTP exchange work into request-side methods and response-side methods.
 * The request side gives a Sink for the body plus header, flush and finish steps. The response
 * side gives a Response.Builder for headers, the reported length and a Source for the body. cancel
 * and getConnection act on the underlying connection. COMPANION points to the stateless Companion
 * singleton.
 */
package cleaner.phoneclean.booster.antivirus;

import java.io.IOException;

import okhttp3.Connection;
import okhttp3.Request;
import okhttp3.Response;
import okio.Sink;
import okio.Source;

/**
 * Writes HTTP requests and reads HTTP responses on a connection.
 */
public interface HttpCodec {

  Sink createRequestBody(Request request, long contentLength) throws IOException;

  void writeRequestHeaders(Request request) throws IOException;

  void flushRequest() throws IOException;

  void finishRequest() throws IOException;

  Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

  long reportedContentLength(Response response) throws IOException;

  Source openResponseBody(Response response) throws IOException;

  Connection getConnection();

  void cancel();

  final class Companion {
    public static final Companion INSTANCE = new Companion();
  }

  Companion COMPANION = Companion.INSTANCE;
}
