package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the cloud virus-scan server that CloudVirusScanClient asks: it answers from the
 * signature list shipped in assets/cloudscan/signatures.tsv (stage, "package" or "sha256", value,
 * threat name) and names the threat an app matches in a stage, or null.
 */
public class CloudScanServer {
    public static final String SIGNATURES = "cloudscan/signatures.tsv";
    public final Map<String, String> mSignatures = new HashMap<>();

    /**
     * Fails with an IOException when the signature list can't be read, as an unreachable server.
     */
    public static CloudScanServer connect(Context context) throws IOException {
        CloudScanServer server = new CloudScanServer();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(SIGNATURES), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\t");
                if (line.startsWith("#") || parts.length < 4) {
                    continue;
                }
                server.mSignatures.put(parts[0] + "/" + parts[1] + "/" + parts[2].toLowerCase(), parts[3]);
            }
        }
        return server;
    }

    public String query(String stage, String packageName, String sha256) {
        String threat = this.mSignatures.get(stage + "/package/" + packageName.toLowerCase());
        if (threat == null && sha256 != null) {
            threat = this.mSignatures.get(stage + "/sha256/" + sha256.toLowerCase());
        }
        return threat;
    }
}
