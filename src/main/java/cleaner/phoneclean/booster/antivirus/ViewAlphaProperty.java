package cleaner.phoneclean.booster.antivirus;

import android.util.FloatProperty;
import android.view.View;

/**
 * An implementation of {@link FloatProperty} that accesses a View's alpha
 * through {@link ViewProxy}.
 */
public final class ViewAlphaProperty extends FloatProperty<View> {
    public ViewAlphaProperty(String name) {
        super(name);
    }

    /**
     * Sets the alpha value on the View.
     *
     * @param object The View to set the alpha on
     * @param value The value to set the alpha to
     */
    @Override
    public void setValue(View object, float value) {
        // Writes through ViewProxy.wrap just as get reads through it, so both sides see the same
        // alpha.
        ViewProxy.wrap(object).setAlpha(value);
    }

    /**
     * Returns the alpha value from the View.
     */
    @Override
    public Float get(View object) {
        // The float is boxed to Float to match the property's get signature.
        return ViewProxy.wrap(object).getAlpha();
    }
}
