package cleaner.phoneclean.booster.antivirus;

public class ErrorHandler implements TaskExecutor.UncaughtThrowableHandler {
  @Override
  public void onError(Throwable throwable) {
    // A null throwable is ignored. Anything else is rethrown, wrapped, on the calling thread.
    if (throwable != null) {
      throw new RuntimeException("Request threw uncaught throwable", throwable);
    }
  }
}
