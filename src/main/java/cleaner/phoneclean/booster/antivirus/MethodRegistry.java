/*
 * Lazily creates one instance per registered interface. register records which class implements
 * the interface. On the first request, getMethod builds that class with its no-argument
 * constructor, caches the object and returns the same object afterwards.
 */
package cleaner.phoneclean.booster.antivirus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps a method interface to the class that implements it, and makes one instance of each.
 */
public class MethodRegistry {
    public static final MethodRegistry INSTANCE = new MethodRegistry();
    /**
     * Static, so registrations are shared by every registry, while the cached instances belong to
     * each registry object.
     */
    public static final Map<Class<?>, Class<?>> classes = new ConcurrentHashMap<>();
    public final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static MethodRegistry getInstance() {
        return INSTANCE;
    }

    public static void register(Class<?> method, Class<?> impl) {
        classes.put(method, impl);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getMethod(Class<T> method) {
        Object instance = this.instances.get(method);
        if (instance == null) {
            Class<?> impl = classes.get(method);
            if (impl == null) {
                throw new IllegalStateException("no implementation registered for " + method.getName());
            }
            try {
                instance = impl.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("can't create " + impl.getName(), e);
            }
            this.instances.put(method, instance);
        }
        return (T) instance;
    }
}
