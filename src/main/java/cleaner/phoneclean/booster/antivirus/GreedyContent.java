package cleaner.phoneclean.booster.antivirus;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

/**
 * Content that takes over the contents around it in its layer's list.
 */
public interface GreedyContent {
    void buildContents(ListIterator<Content> contentsIterator);
}
