/*
 * Shows a single-choice list through a RadioDialogControllerBase that Builder.build creates and
 * links both ways. The controller gets the fragment, title, items, checked index and ok listener,
 * and the fragment gets the controller. The fragment forwards view creation and view setup to that
 * controller, and uses a translucent theme without a title.
 */
package com.talnero.widget.dialog.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cleaner.phoneclean.booster.antivirus.RadioDialogControllerBase;

import com.talnero.widget.dialog.base.SIDialogFragment;

import java.util.List;

/**
 * A dialog with a list of choices of which one is checked; its controller does the work.
 */
public class RadioDialogFragment extends SIDialogFragment {
    public RadioDialogControllerBase mController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is created, for the theme to
        // apply.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
        // A controller is not kept across a re-creation, so such a dialog closes.
        if (this.mController == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.mController.onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mController.onViewCreated(view);
    }

    public static class DialogController extends RadioDialogControllerBase {
    }

    public static class Builder {
        public final Class<? extends SIDialogFragment> mClass;
        public String mTitle;
        public List<String> mItems;
        /**
         * Checked index; -1 unless setItems passes another.
         */
        public int mCheckedItem = -1;
        public RadioDialogControllerBase.OnOkListener mOkListener;

        public Builder(Class<? extends SIDialogFragment> clz) {
            this.mClass = clz;
        }

        /**
         * Returns a new controller on each build; a subclass of Builder can override it to supply
         * another controller type.
         */
        public RadioDialogControllerBase createController() {
            return new DialogController();
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setItems(List<String> items, int checkedItem) {
            this.mItems = items;
            this.mCheckedItem = checkedItem;
            return this;
        }

        public Builder setOnOkListener(RadioDialogControllerBase.OnOkListener listener) {
            this.mOkListener = listener;
            return this;
        }

        /**
         * mClass must name RadioDialogFragment or a subclass with an accessible no-argument
         * constructor, and a reflective failure becomes an IllegalArgumentException. setItems must
         * have been called first, as build adds its list to the controller.
         */
        public RadioDialogFragment build() {
            RadioDialogFragment fragment;
            try {
                fragment = (RadioDialogFragment) this.mClass.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            RadioDialogControllerBase controller = createController();
            controller.mDialogFragment = fragment;
            controller.mTitle = this.mTitle;
            controller.mItems.addAll(this.mItems);
            controller.mCheckedItem = this.mCheckedItem;
            controller.mOkListener = this.mOkListener;
            fragment.mController = controller;
            return fragment;
        }
    }
}
