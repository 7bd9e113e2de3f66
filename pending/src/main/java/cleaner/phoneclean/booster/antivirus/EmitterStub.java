package cleaner.phoneclean.booster.antivirus;

public final class EmitterStub implements ValueCollector {

  // Always fails with a NullPointerException.
  @Override
  public Object emit(Object value, SuspendContinuation continuation) {
    // Callers never get a return value or a resumed continuation.
    throw null;
  }
}
