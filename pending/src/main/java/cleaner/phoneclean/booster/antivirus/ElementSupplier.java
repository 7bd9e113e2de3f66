package cleaner.phoneclean.booster.antivirus;

/**
 * A source of elements that also exposes the channel it works with.
 *
 * @param <E> the value type
 */
public interface ElementSupplier<E> extends ElementSource<E> {

  /**
   * Returns the channel this source works with.
   */
  ElementChannel<E> getChannel();
}
