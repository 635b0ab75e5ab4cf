/*
 * Keeps one TextView in step with one observable title. setVm moves the single change listener
 * from the old view model to the new one and writes the current value at once, and each later
 * change of mainTitle rewrites the text.
 */
package com.garleren.bwa.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.garleren.bwa.R;
import com.garleren.bwa.view_model.MainViewModel;

/**
 * Binding of activity_main, as the data-binding build would generate it: variable vm, whose
 * mainTitle is shown in tvMainTitle and followed as it changes.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final TextView tvMainTitle;
    private MainViewModel vm;

    private final Observable.OnPropertyChangedCallback titleChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            bindTitle();
        }
    };

    public ActivityMainBinding(View root) {
        super(root);
        tvMainTitle = root.findViewById(R.id.tvMainTitle);
    }

    /**
     * Unhooking the old model first stops a replaced model from still changing this view; a null
     * model clears the text.
     */
    public void setVm(MainViewModel vm) {
        if (this.vm != null) {
            this.vm.mainTitle.removeOnPropertyChangedCallback(titleChanged);
        }
        this.vm = vm;
        if (vm != null) {
            vm.mainTitle.addOnPropertyChangedCallback(titleChanged);
        }
        bindTitle();
    }

    private void bindTitle() {
        tvMainTitle.setText(vm != null ? vm.mainTitle.get() : null);
    }
}
