/*
 * Builds the OkHttp client on the first getClient call, with a HttpEventListenerFactory given
 * null, and afterwards returns the stored client while the field stays set.
 */
package cleaner.phoneclean.booster.antivirus;

import okhttp3.OkHttpClient;

/**
 * The app's shared OkHttp client.
 */
public class HttpClientProvider {
    public static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().eventListenerFactory(new HttpEventListenerFactory(null)).build();
        }
        return client;
    }
}
