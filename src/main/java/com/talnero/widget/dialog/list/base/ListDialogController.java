/*
 * Holds the state and callbacks behind a list dialog. onCreateView inflates dialog_list, and
 * onViewCreated fills the title, attaches a ListAdapter over mItems and wires the OK button. The
 * adapter, the row listeners and the OK listener all call back into the controller, so a subclass
 * changes behaviour by overriding onBindViewHolder, onItemClick or onOk.
 */
package com.talnero.widget.dialog.list.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.R;

import com.talnero.widget.dialog.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a dialog that shows a title, a list of rows and an OK button.
 */
public class ListDialogController {
    /**
     * Set by whoever creates the controller; onOk dismisses it, so it has to be set before OK can
     * be pressed.
     */
    public BaseDialogFragment mDialogFragment;
    public String mTitle;
    public final List<String> mItems = new ArrayList<>();
    /**
     * Assigned in onViewCreated; null before the dialog's view exists.
     */
    public RecyclerView.Adapter<BaseListDialogViewHolder> mAdapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_list, container, false);
    }

    public void onViewCreated(View view) {
        ((TextView) view.findViewById(R.id.title)).setText(this.mTitle);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        this.mAdapter = new ListAdapter(this);
        list.setAdapter(this.mAdapter);
        view.findViewById(R.id.ok).setOnClickListener(new OkClickListener(this));
    }

    public void onBindViewHolder(BaseListDialogViewHolder holder) {
        // Reads the holder's position at bind time, so each row shows the item of mItems at that
        // index.
        holder.mTextView.setText(this.mItems.get(holder.getAdapterPosition()));
    }

    /**
     * The user picked the holder's row.
     */
    public void onItemClick(BaseListDialogViewHolder holder) {
    }

    /**
     * The base behaviour only closes the dialog and passes nothing back.
     */
    public void onOk() {
        this.mDialogFragment.dismiss();
    }

    public static class BaseListDialogViewHolder extends RecyclerView.ViewHolder {
        public final CompoundButton mTextView;

        public BaseListDialogViewHolder(View itemView) {
            super(itemView);
            // Each row's root view from dialog_list_item is used as a CompoundButton, so that
            // layout's root has to be one.
            this.mTextView = (CompoundButton) itemView;
        }
    }

    public static class ListAdapter extends RecyclerView.Adapter<BaseListDialogViewHolder> {
        public final ListDialogController controller;

        public ListAdapter(ListDialogController controller) {
            this.controller = controller;
        }

        @Override
        public BaseListDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseListDialogViewHolder holder = new BaseListDialogViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_list_item, parent, false));
            // The listener is made once per holder and keeps the holder rather than a position, so
            // a click reports whichever row the holder shows when tapped.
            holder.itemView.setOnClickListener(new RowClickListener(this.controller, holder));
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseListDialogViewHolder holder, int position) {
            this.controller.onBindViewHolder(holder);
        }

        @Override
        public int getItemCount() {
            // The count follows mItems directly, so changes to that list show once the adapter is
            // notified.
            return this.controller.mItems.size();
        }
    }

    public static class RowClickListener implements View.OnClickListener {
        public final ListDialogController controller;
        public final BaseListDialogViewHolder holder;

        public RowClickListener(ListDialogController controller, BaseListDialogViewHolder holder) {
            this.controller = controller;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            this.controller.onItemClick(this.holder);
        }
    }

    public static class OkClickListener implements View.OnClickListener {
        public final ListDialogController controller;

        public OkClickListener(ListDialogController controller) {
            this.controller = controller;
        }

        @Override
        public void onClick(View view) {
            this.controller.onOk();
        }
    }
}
