/*
 * Maps a guide type and step number to the texts and assets of that step. Only the usage-access
 * guide's first step is defined.
 */
package cleaner.phoneclean.booster.antivirus;

/**
 * The texts of each guide step: type 1 is the usage-access guide.
 */
public class GuideStepProvider {
    public static final int TYPE_USAGE = 1;

    public static GuideStep getStep(int type, int step) {
        // Any other pair, such as type 1 step 2 or type 2 step 1, gives null, so callers must
        // check the result before use.
        if (type == TYPE_USAGE && step == 1) {
            // This step has no animation file or image folder, so both fields are null.
            return new GuideStep(R.string.guide_usage_title, R.string.guide_usage_content, 1, null, null);
        }
        return null;
    }

    /**
     * Immutable description of one step: string resource ids for its title and content, its
     * number, and optional asset names.
     */
    public static class GuideStep {
        public final int titleRes;
        public final int contentRes;
        public final int stepNumber;
        public final String animationFile;
        public final String imageFolder;

        public GuideStep(int titleRes, int contentRes, int stepNumber, String animationFile, String imageFolder) {
            this.titleRes = titleRes;
            this.contentRes = contentRes;
            this.stepNumber = stepNumber;
            this.animationFile = animationFile;
            this.imageFolder = imageFolder;
        }

        public int getTitleRes() {
            return this.titleRes;
        }

        public int getContentRes() {
            return this.contentRes;
        }

        public int getStepNumber() {
            return this.stepNumber;
        }

        public String getAnimationFile() {
            return this.animationFile;
        }

        public String getImageFolder() {
            return this.imageFolder;
        }
    }
}
