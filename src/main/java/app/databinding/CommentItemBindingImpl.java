/*
 * Concrete comment-row binding that copies a comment's nickname and content into two text views.
 * setComment and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and, if either bit is set, reads the bean and
 * writes both texts. A null comment writes null into both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.CommentBean;
import com.bellelin.docs.R;

public class CommentItemBindingImpl extends CommentItemBinding  {

    /**
     * Maps the ids of the avatar and time views to slots 3 and 4 of the bindings array; slots 0 to
     * 2 are not listed here and hold the root and the two views the layout marks for binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new comment and 0x2 a full invalidation; the field starts with every bit set
     * until the constructor's invalidateAll replaces that with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView contentText;

    static {
        sViewsWithIds.put(R.id.iv_item_cover, 3);
        sViewsWithIds.put(R.id.tv_item_generation_time, 4);
    }

    public CommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, nickname and content text at 1 and 2, avatar and time text at
        // 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings matched on, which leaves them free for other use.
        this.mboundView0.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        // Schedules the first bind so that both texts are filled even before any comment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because executeBindings tests both bits together, so a
                // full invalidation also covers a pending comment change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled; any other id returns false, so the caller knows it was
        // not applied.
        if (5 == variableId) {
            setComment((CommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable CommentBean Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swap-and-clear under the lock, so a setComment that arrives during binding sets a fresh
        // bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String commentNickname = null;
        java.lang.String commentContent = null;
        CommentBean comment = mComment;

        // Mask 0x3 tests both bits: flags of 0x2 after invalidateAll and 0x1 after setComment both
        // reach the reads below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (comment != null) {
                    // read Comment.nickname
                    commentNickname = comment.getNickname();
                    // read Comment.content
                    commentContent = comment.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, commentContent);
            TextViewBindingAdapter.setText(this.nicknameText, commentNickname);
        }
    }
}
