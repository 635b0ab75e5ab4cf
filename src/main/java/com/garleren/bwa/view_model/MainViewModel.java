package com.garleren.bwa.view_model;

import androidx.databinding.ObservableField;

/** Values activity_main shows through its binding: the greeting title. */
public class MainViewModel {
    /**
     * Final, so the binding keeps one field; change the title through set().
     */
    public final ObservableField<String> mainTitle = new ObservableField<>();
}
