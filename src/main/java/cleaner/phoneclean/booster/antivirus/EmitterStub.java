/*
 * Collector whose emit never returns normally, so any flow collected into it stops at its first
 * value.
 */
package cleaner.phoneclean.booster.antivirus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitterStub implements FlowCollector<Object> {

  // Always fails with a NullPointerException.
  @Override
  public Object emit(Object value, Continuation<? super Unit> continuation) {
    throw null;
  }
}
