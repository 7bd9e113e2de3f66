/*
 * Reads the fields of one Lottie JSON object into a Repeater. Keys are matched by their index in
 * NAMES, and unknown keys are skipped. Keys that are absent leave null, or false for the hidden
 * flag.
 */
package cleaner.phoneclean.booster.antivirus;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeLayerParser {
  /**
   * The position of each key is its case number in parse, so reordering this list changes which
   * field each key fills.
   */
  public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

  public static Repeater parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    AnimatableFloatValue color = null;
    AnimatableFloatValue opacity = null;
    AnimatableTransform offset = null;
    boolean hidden = false;

    // Reads only until the current object has no more names; opening and closing the object is
    // left to the caller.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 2:
          opacity = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          offset = AnimatableTransformParser.parse(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          // Skipping unknown values keeps the reader aligned on the next name.
          reader.skipValue();
      }
    }
    // Values are passed positionally in the order nm, c, o, tr, hd.
    return new Repeater(name, color, opacity, offset, hidden);
  }
}
