/*
 * Combines child contents into one Lottie content that is drawn, outlined and measured as a unit.
 * setContents tells each child which contents lie before and after it, and getPath, draw and
 * getBounds combine the results of the children. The path and rect fields are reused on every
 * call, so the returned path is overwritten by the next getPath.
 */
package cleaner.phoneclean.booster.antivirus;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of contents drawn, outlined and measured together.
 */
public class ContentGroup implements DrawingContent, PathContent {
    public final String name;
    public final boolean hidden;
    public final List<Content> contents;
    public final Path path = new Path();
    public final RectF rect = new RectF();

    // The repeater hands in no transform of its own.
    public ContentGroup(LottieDrawable drawable, BaseLayer layer, String name, boolean hidden,
            List<Content> contents, AnimatableTransform transform) {
        // The drawable, layer and transform arguments are not kept.
        this.name = name;
        this.hidden = hidden;
        this.contents = contents;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        List<Content> before = new ArrayList<>(contentsBefore);
        // Walks the children from last to first and gives each the growing "before" list; for
        // children [a, b, c], c gets (outer, [a, b]), b gets (outer + c, [a]), and a gets (outer +
        // c, b, []).
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            Content content = this.contents.get(i);
            content.setContents(before, this.contents.subList(0, i));
            before.add(content);
        }
    }

    @Override
    public Path getPath() {
        // Reset first, so paths from an earlier call do not add up.
        this.path.reset();
        if (this.hidden) {
            return this.path;
        }
        for (Content content : this.contents) {
            if (content instanceof PathContent) {
                this.path.addPath(((PathContent) content).getPath());
            }
        }
        return this.path;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        // Drawn from the last child to the first, so the first child ends up on top.
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            Content content = this.contents.get(i);
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).draw(canvas, parentMatrix, parentAlpha);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Starting from an empty rectangle, the first union takes the first child's bounds as they
        // are, so the origin is not forced into the result.
        outBounds.set(0, 0, 0, 0);
        for (Content content : this.contents) {
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).getBounds(this.rect, parentMatrix, applyParents);
                outBounds.union(this.rect);
            }
        }
    }
}
