package cleaner.phoneclean.booster.antivirus;

import com.lenovo.anyshare.analyze.clean.AnalyzeType;

import java.util.EnumMap;
import java.util.Map;

/**
 * The results of one analysis run, by type.
 */
public class AnalyzeReport {
    public final Map<AnalyzeType, AnalyzeResult> mResults = new EnumMap<>(AnalyzeType.class);

    public AnalyzeResult getResult(AnalyzeType type) {
        return this.mResults.get(type);
    }
}
