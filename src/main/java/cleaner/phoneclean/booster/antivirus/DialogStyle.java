package cleaner.phoneclean.booster.antivirus;

/**
 * The look of a confirm dialog: the colour of its ok button.
 */
public class DialogStyle {
    public int colorRes = R.color.accent;

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }
}
