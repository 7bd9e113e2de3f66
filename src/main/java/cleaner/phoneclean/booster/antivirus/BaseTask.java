/*
 * A Task that carries the name given at construction; the name never changes.
 */
package cleaner.phoneclean.booster.antivirus;

/**
 * A named Task.
 */
public abstract class BaseTask extends Task {
    public final String name;

    public BaseTask(String name) {
        this.name = name;
    }
}
