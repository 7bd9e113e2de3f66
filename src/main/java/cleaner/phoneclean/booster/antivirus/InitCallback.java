package cleaner.phoneclean.booster.antivirus;

/**
 * The loaders' name for an InitListener.
 */
public interface InitCallback extends InitListener {
}
