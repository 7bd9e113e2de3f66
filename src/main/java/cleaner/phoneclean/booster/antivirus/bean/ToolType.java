/*
 * Lists the tool features as a fixed set of constants with no fields or methods.
 */
package cleaner.phoneclean.booster.antivirus.bean;

public enum ToolType {
   BATTERY, POWER, PHOTOS, GAME_ACCELERATE, APP, WHATSAPP, TELEGRAM, CLIPBOARD, PHONE_BOOSTER, SUPER_POWER, CPU_COOLER, WIFI_SECURITY, SAFE_BOX, JUNK_CLEAN, NOTIFY_MANAGER, APP_LOCK, SECURITY, DEEP_CLEAN
}
