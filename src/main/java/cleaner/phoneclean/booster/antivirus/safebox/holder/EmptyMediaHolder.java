package cleaner.phoneclean.booster.antivirus.safebox.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list's header view as it is.
 */
public class EmptyMediaHolder extends RecyclerView.ViewHolder {

    public EmptyMediaHolder(View itemView) {
        super(itemView);
    }
}
