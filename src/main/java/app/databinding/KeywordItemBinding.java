/*
 * Declares an abstract binding base for a single keyword row. It holds its TextView and the
 * KeywordBean that subclasses bind into it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.KeywordBean;

public abstract class KeywordItemBinding extends ViewDataBinding {

    // variables
    public final TextView keywordText;

    public KeywordBean keyword;

    public KeywordItemBinding(Object bindingComponent, View root, int localFieldCount, TextView keywordText) {
        super(bindingComponent, root, localFieldCount);
        this.keywordText = keywordText;
    }

}
