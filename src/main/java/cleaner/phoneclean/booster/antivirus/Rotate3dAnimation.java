/*
 * View animation that turns a view about the Y axis with a Camera. On each frame it interpolates
 * the angle and a Z depth and writes the result into the transformation matrix.
 */
package cleaner.phoneclean.booster.antivirus;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its vertical axis from one angle to another.
 */
public class Rotate3dAnimation extends Animation {
    public final float fromDegrees;
    public final float toDegrees;
    public final float centerX;
    public final float centerY;
    public final float depthZ;
    public final boolean reverse;
    /**
     * Reused on every frame. save and restore keep its state from building up between frames.
     */
    public final Camera camera = new Camera();

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // The angle moves linearly between the two values: from 0 to 90, an interpolatedTime of
        // 0.5 gives 45 degrees.
        float degrees = this.fromDegrees + (this.toDegrees - this.fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        this.camera.save();
        // With reverse, depth grows from 0 to depthZ, so the view recedes; without it, depth
        // shrinks from depthZ to 0. Example: depthZ 300 at time 0.25 gives 75 when reversed and
        // 225 otherwise.
        this.camera.translate(0.0f, 0.0f, this.reverse ? this.depthZ * interpolatedTime : this.depthZ * (1.0f - interpolatedTime));
        this.camera.rotateY(degrees);
        this.camera.getMatrix(matrix);
        this.camera.restore();
        // Moves the pivot to (centerX, centerY) before the camera matrix and back after it, so the
        // turn happens about that point rather than the view's top-left corner.
        matrix.preTranslate(-this.centerX, -this.centerY);
        matrix.postTranslate(this.centerX, this.centerY);
    }
}
