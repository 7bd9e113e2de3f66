/*
 * Lottie content that draws the contents preceding it several times. Each copy is transformed by
 * the repeater transform at index plus offset and faded between a start and an end opacity. The
 * constructor registers the copies, offset and transform animations with the layer and listens to
 * them, so any change invalidates the drawable. buildContents must run first, because getPath,
 * draw, getBounds and setContents all use contents, which is null until then. addValueCallback
 * routes property callbacks to the transform or to the two float animations.
 */
package cleaner.phoneclean.booster.antivirus;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements DrawingContent, PathContent, GreedyContent,
    BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {

  /**
   * The copy count is a float that is truncated when iterated, e.g. 3.7 draws three copies.
   */
  public final BaseKeyframeAnimation<Float, Float> copies;

  public final BaseKeyframeAnimation<Float, Float> offset;

  public final TransformKeyframeAnimation transform;
  public final LottieDrawable lottieDrawable;
  public final BaseLayer layer;
  public final String name;
  public final boolean hidden;
  public final Matrix matrix = new Matrix();
  public final Path path = new Path();
  /**
   * Set once by buildContents and holds the contents that preceded this repeater.
   */
  public ContentGroup contents;

  public RepeaterContent(LottieDrawable lottieDrawable, BaseLayer layer, Repeater repeater) {
    this.lottieDrawable = lottieDrawable;
    this.layer = layer;
    this.name = repeater.getName();
    this.hidden = repeater.isHidden();
    copies = repeater.getCopies().createAnimation();
    layer.addAnimation(copies);
    copies.addUpdateListener(this);
    offset = repeater.getOffset().createAnimation();
    layer.addAnimation(offset);
    offset.addUpdateListener(this);
    transform = repeater.getTransform().createAnimation();
    transform.addAnimationsToLayer(layer);
    transform.addListener(this);
  }

  @Override
  public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    contents.setContents(contentsBefore, contentsAfter);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    Path path = contents.getPath();
    // The same Path instance is reset and refilled on each call, so a returned path is overwritten
    // by the next call.
    this.path.reset();

    float copies = this.copies.getValue();
    float offset = this.offset.getValue();

    // Counts down from the last copy. With copies 3 and offset 0.5, the transforms are taken at
    // 2.5, 1.5 and 0.5.
    for (int i = (int) copies - 1; i >= 0; i--) {
      matrix.set(transform.getMatrixForRepeater(i + offset));
      this.path.addPath(path, matrix);
    }
    return this.path;
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    float copies = this.copies.getValue();
    float offset = this.offset.getValue();
    // Opacities are stored as percentages, so they are scaled to fractions here.
    float startOpacity = transform.getStartOpacity().getValue() / 100f;
    float endOpacity = transform.getEndOpacity().getValue() / 100f;

    for (int i = (int) copies - 1; i >= 0; i--) {
      // Resetting to the parent matrix each pass stops one copy's transform from accumulating into
      // the next.
      matrix.set(parentMatrix);
      matrix.preConcat(transform.getMatrixForRepeater(i + offset));
      // Opacity is interpolated by i/copies, so the last copy never reaches endOpacity. With 4
      // copies, start 1, end 0.5 and parentAlpha 255, i=0 gives 255 and i=3 gives lerp 0.625,
      // which is 159.
      float alpha = parentAlpha * MiscUtils.lerp(startOpacity, endOpacity, i / copies);
      contents.draw(canvas, matrix, (int) alpha);
    }
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // Reports the bounds of the contents only, not of the transformed copies.
    contents.getBounds(outBounds, parentMatrix, applyParents);
  }

  @Override
  public void buildContents(ListIterator<Content> contentsIterator) {
    // Builds only once, and later calls leave contents unchanged.
    if (contents != null) {
      return;
    }

    // Move the iterator back to this content.
    while (contentsIterator.hasPrevious() && contentsIterator.previous() != this) {
    }

    // Everything before this content is taken out of the list and repeated.
    List<Content> preceding = new ArrayList<>();
    // Earlier contents are removed from the shared list so they are drawn only through this
    // repeater's group. They are collected backwards, which is why the next step reverses them.
    while (contentsIterator.hasPrevious()) {
      preceding.add(contentsIterator.previous());
      contentsIterator.remove();
    }

    Collections.reverse(preceding);

    // The group is named "Repeater" and takes this repeater's hidden flag.
    contents = new ContentGroup(lottieDrawable, layer, "Repeater", hidden, preceding, null);
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    // Transform properties take precedence. Otherwise only REPEATER_COPIES and REPEATER_OFFSET are
    // handled, with callbacks assumed to be Float, and any other property is ignored.
    if (transform.applyValueCallback(property, callback)) {
      // Handled by the transform.
    } else if (property == LottieProperty.REPEATER_COPIES) {
      copies.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.REPEATER_OFFSET) {
      offset.setValueCallback((LottieValueCallback<Float>) callback);
    }
  }
}
