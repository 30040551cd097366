package com.bellelin.arch.base;

import android.util.SparseArray;

/**
 * Layout variables for XML data binding: the ViewModel goes under vmVariableId, every entry of
 * bindingParams under its own key.
 */
public class DataBindingConfig {

    /**
     * Integer, so it can stay null when no variable was set.
     */
    private Integer vmVariableId;

    /**
     * Keys are binding variable ids; putting a key again replaces its value.
     */
    private final SparseArray<Object> bindingParams = new SparseArray<>();

    public Integer getVmVariableId() {
        return vmVariableId;
    }

    public SparseArray<Object> getBindingParams() {
        return bindingParams;
    }
}
