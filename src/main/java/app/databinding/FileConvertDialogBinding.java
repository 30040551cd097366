/*
 * Shows or hides the two send buttons of the convert dialog from the view model's convertType
 * LiveData. setViewModel stores the model, and the next binding pass fetches convertType,
 * registers it as observed field 0 and compares its value with 1. A later change of that value
 * reaches onFieldChange, which marks the binding dirty so the next pass re-reads the value without
 * a new view model. Every flag bit leads to the same full re-read, because the mask 0x7 covers all
 * three bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.arch.widget.CenterTextView;
import com.bellelin.docs.R;
import com.bellelin.docs.ui.dialog.ConvertViewModel;

/**
 * The file convert dialog: the two send buttons (email, WeChat) show only once
 * viewModel.convertType reports a finished conversion (1). Bit 0x1 marks a change of that
 * LiveData's value, 0x2 a new viewModel, and 0x4 forces a full rebind.
 */
public class FileConvertDialogBinding extends ConvertDialogBinding {

    /**
     * These are the ids of views that have no binding tag, with the slots they take. Slots 1 and 2
     * are the tagged CenterTextViews whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_convert_arrow, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_source, 5);
        sViewsWithIds.put(R.id.iv_target, 6);
        sViewsWithIds.put(R.id.tv_convert, 7);
        sViewsWithIds.put(R.id.tv_convert_title, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_file_name, 10);
    }
    // views
    public final LinearLayout rootLayout;


    public FileConvertDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FileConvertDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which here is the convertType LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (CenterTextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (CenterTextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported while any bit is still set, including 0x1 from a LiveData
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 7 is the id of viewModel
        if (7 == variableId) {
            // This goes through setViewModel, so the flag and the notification are the same as for
            // a direct call.
            setViewModel((ConvertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ConvertViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the convertType LiveData, as registered in executeBindings.
                return onChangeViewModelConvertType((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConvertType(MutableLiveData<Integer> ViewModelConvertType, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id is ignored and reported as not
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a bit set by another thread after
        // the copy stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConvertViewModel viewModel = this.viewModel;
        MutableLiveData<Integer> viewModelConvertType = null;
        java.lang.Integer viewModelConvertTypeGetValue = null;
        boolean viewModelConvertTypeInt1 = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.convertType
                    viewModelConvertType = viewModel.getConvertType();
                }
                // Field 0 is re-registered on every pass. A new LiveData from a new view model
                // replaces the old observer, and a null one (no view model) drops it.
                updateLiveDataRegistration(0, viewModelConvertType);
                if (viewModelConvertType != null) {
                    // read viewModel.convertType.getValue()
                    viewModelConvertTypeGetValue = viewModelConvertType.getValue();
                }
                // read viewModel.convertType.getValue() == 1
                viewModelConvertTypeInt1 = safeUnbox(viewModelConvertTypeGetValue) == 1;
        }
        // Example: a value of 1 gives true for both buttons. A value of 0 or 2, or a null value
        // (unboxed as 0), gives false to DataBindUtils.visible for both.
        if ((dirtyFlags & 0x7L) != 0) {
            DataBindUtils.visible(this.buttonFirst, viewModelConvertTypeInt1);
            DataBindUtils.visible(this.buttonSecond, viewModelConvertTypeInt1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.convertType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
