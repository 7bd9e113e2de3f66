package cleaner.phoneclean.booster.antivirus;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * A source of elements that also exposes the channel it works with.
 *
 * @param <E> the value type
 */
public interface ElementSupplier<E> extends ReceiveChannel<E> {

  /**
   * Returns the channel this source works with.
   */
  Channel<E> getChannel();
}
