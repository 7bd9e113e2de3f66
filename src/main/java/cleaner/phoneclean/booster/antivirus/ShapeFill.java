/*
 * Immutable model of a fill. It holds a name, an enabled flag, a Path fill type, an optional
 * animatable color and opacity, and a hidden flag. toContent turns it into Lottie's FillContent by
 * building the library's own ShapeFill from the same six values in the same order. The getters
 * return the stored values, and the nullable color and opacity can be null.
 */
package cleaner.phoneclean.booster.antivirus;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.FillContent;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapeFill implements ContentModel {
  public final String name;
  /**
   * May be null.
   */
  @Nullable
  public final AnimatableColorValue color;
  public final Path.FillType fillType;
  public final boolean fillEnabled;
  /**
   * May be null.
   */
  @Nullable
  public final AnimatableIntegerValue opacity;
  public final boolean hidden;

  public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, @Nullable AnimatableColorValue color,
      @Nullable AnimatableIntegerValue opacity, boolean hidden) {
    this.name = name;
    this.fillEnabled = fillEnabled;
    this.fillType = fillType;
    this.color = color;
    this.opacity = opacity;
    this.hidden = hidden;
  }

  @Nullable
  public AnimatableColorValue getColor() {
    return color;
  }

  public Path.FillType getFillType() {
    return fillType;
  }

  public String getName() {
    return name;
  }

  @Nullable public AnimatableIntegerValue getOpacity() {
    return opacity;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
    // The arguments follow the library constructor's order: name, enabled flag, fill type, color,
    // opacity, hidden.
    return new FillContent(drawable, layer, new com.airbnb.lottie.model.content.ShapeFill(name, fillEnabled, fillType, color, opacity, hidden));
  }

  @Override
  public String toString() {
    return "ShapeFill{" + "color=, fillEnabled=" + fillEnabled + '}';
  }
}
