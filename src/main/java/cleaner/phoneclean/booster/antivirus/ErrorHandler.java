/*
 * Glide strategy that rethrows any non-null uncaught throwable wrapped in a RuntimeException and
 * ignores null.
 */
package cleaner.phoneclean.booster.antivirus;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

public class ErrorHandler implements GlideExecutor.UncaughtThrowableStrategy {
  @Override
  public void handle(Throwable throwable) {
    if (throwable != null) {
      throw new RuntimeException("Request threw uncaught throwable", throwable);
    }
  }
}
