package cleaner.phoneclean.booster.antivirus;

import com.lenovo.anyshare.analyze.clean.AnalyzeType;

/**
 * Gives one type's result of the storage analysis.
 */
public class AnalyzeDataLoader {
    public final AnalyzeType mType;

    public AnalyzeDataLoader(AnalyzeType type) {
        this.mType = type;
    }

    /**
     * The cached result, or null when no analysis has run.
     */
    public AnalyzeResult getResult() {
        return AnalysisManager.getInstance().getResult(this.mType);
    }

    /**
     * The cached result, analysing the storage first when nothing is cached.
     */
    public AnalyzeResult loadResult() {
        AnalyzeResult result = getResult();
        if (result == null) {
            result = AnalysisManager.getInstance().analyze().getResult(this.mType);
        }
        return result;
    }
}
