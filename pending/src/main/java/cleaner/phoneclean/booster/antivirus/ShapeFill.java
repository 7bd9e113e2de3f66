package cleaner.phoneclean.booster.antivirus;

import android.graphics.Path;

import androidx.annotation.Nullable;

/**
 * color and opacity may be null, so callers must check them before use.
 */
public class ShapeFill implements ContentModel {
  public final String name;
  @Nullable
  public final AnimatableColorValue color;
  public final Path.FillType fillType;
  public final boolean fillEnabled;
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

  /**
   * Every call builds a new FillContent for the given layer.
   */
  @Override public Content createContent(LottieDrawable drawable, BaseLayer layer) {
    return new FillContent(drawable, layer, this);
  }

  @Override
  public String toString() {
    // The text does not include the color value.
    return "ShapeFill{" + "color=, fillEnabled=" + fillEnabled + '}';
  }
}
