package cleaner.phoneclean.booster.antivirus;

/**
 * The data of a loaded Mads ad that its click action works on.
 */
public class ActionContext {
}
