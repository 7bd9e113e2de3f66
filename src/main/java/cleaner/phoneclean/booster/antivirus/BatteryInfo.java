package cleaner.phoneclean.booster.antivirus;

/**
 * The battery as last read: level as "NN%", status and health as words, temperature as "NN.N°C".
 */
public class BatteryInfo {
    public String level;
    public String status;
    public String health;
    public String temperature;

    public String getLevel() {
        return this.level;
    }

    public String getStatus() {
        return this.status;
    }

    public String getHealth() {
        return this.health;
    }

    public String getTemperature() {
        return this.temperature;
    }
}
