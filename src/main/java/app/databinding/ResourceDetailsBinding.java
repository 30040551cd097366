/*
 * Binds a resource details bean and a click listener to the resource details screen and its
 * included title header. setDetails and setClickListener store their value, set a dirty bit and
 * request a rebind. executeBindings copies the cover, title and pan fields into images, texts and
 * label-value rows, and on a full refresh attaches eight click handlers. Each handler carries an
 * id and calls back into _internalCallbackOnClick, which hands the clicked view to whatever
 * listener is set at that moment. The included header is observed as local field 0 and is
 * invalidated, checked and rebound along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.AgentWebView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.PanBean;
import com.bellelin.arch.model.bean.ResourceDetailsBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.arch.widget.DoubleTextView;
import com.bellelin.docs.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickHandler;

public class ResourceDetailsBinding extends BaseResourceDetailsBinding implements BindingClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;


    public final LinearLayout rootLayout;

    /**
     * These eight handlers are created once in the constructor and attached to views only on a
     * full refresh; their numbers are the source ids passed back to _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback8;

    public final View.OnClickListener mCallback6;

    public final View.OnClickListener mCallback2;

    public final View.OnClickListener mCallback3;

    public final View.OnClickListener mCallback1;

    public final View.OnClickListener mCallback7;

    public final View.OnClickListener mCallback5;

    public final View.OnClickListener mCallback4;

    /**
     * Bit 1 means header field 0 changed, bit 2 the click listener was set, bit 4 the details were
     * set and bit 8 a full refresh.
     */
    public long dirtyFlags;

    static {
        // 24 slots: the root at 0, tagged views at 1 to 12, the included title layout at 13 and
        // views found by id at 14 to 23.
        includes = new ViewDataBinding.IncludedLayouts(24);
        includes.setIncludes(0, new String[]{"include_lightning_title"}, new int[]{13}, new int[]{R.layout.include_lightning_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_view, 14);
        viewsWithIds.put(R.id.ll_buy_success, 15);
        viewsWithIds.put(R.id.tv_payment_info, 16);
        viewsWithIds.put(R.id.tv_download_tips, 17);
        viewsWithIds.put(R.id.tv_download_method_one, 18);
        viewsWithIds.put(R.id.tv_download_method_two, 19);
        viewsWithIds.put(R.id.wv_guide, 20);
        viewsWithIds.put(R.id.course_order_cs, 21);
        viewsWithIds.put(R.id.ll_recommend, 22);
        viewsWithIds.put(R.id.rv_course_recommend, 23);
    }


    public ResourceDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includes, viewsWithIds));
    }

    private ResourceDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor; for example slot 11 becomes
        // downloadOneText and slot 4 downloadTwoText, so swapping indices would bind texts and
        // click handlers to the wrong views.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[21], (RoundedImageView) bindings[1], (ImageView) bindings[7], (LinearLayoutCompat) bindings[15], (LinearLayoutCompat) bindings[22], (LinearLayoutCompat) bindings[12], (RecyclerView) bindings[23], (IncludeLightningTitleBinding) bindings[13], (View) bindings[14], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (TextView) bindings[18], (TextView) bindings[19], (AppCompatTextView) bindings[17], (TextView) bindings[11], (AppCompatTextView) bindings[4], (DoubleTextView) bindings[6], (DoubleTextView) bindings[5], (TextView) bindings[16], (TextView) bindings[8], (AppCompatTextView) bindings[9], (DoubleTextView) bindings[10], (AgentWebView) bindings[20]);
        // Starts fully dirty until invalidateAll narrows it to bit 8.
        this.dirtyFlags = -1L;
        // Each view located by its layout tag has that tag cleared here, and the root is then
        // tagged with this binding under R.id.dataBinding.
        this.coverImage.setTag((Object) null);
        this.qrcodeImage.setTag((Object) null);
        this.infoLayout.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Links the included header as a child of this binding.
        if (this.includeTitle != null) {
            setContainedBinding(this.includeTitle);
        }
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.downloadOneText.setTag((Object) null);
        this.downloadTwoText.setTag((Object) null);
        this.codeText.setTag((Object) null);
        this.nicknameText.setTag((Object) null);
        this.tipsText.setTag((Object) null);
        this.copyText.setTag((Object) null);
        this.codeDoubleText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Handler ids map to views in executeBindings: 3 is the QR code, 8 the info layout, 7 and
        // 1 the two download texts, 2 and 6 the two code rows, 4 the tips text and 5 the copy
        // text.
        this.mCallback8 = new BindingClickHandler(this, 8);
        this.mCallback6 = new BindingClickHandler(this, 6);
        this.mCallback2 = new BindingClickHandler(this, 2);
        this.mCallback3 = new BindingClickHandler(this, 3);
        this.mCallback1 = new BindingClickHandler(this, 1);
        this.mCallback7 = new BindingClickHandler(this, 7);
        this.mCallback5 = new BindingClickHandler(this, 5);
        this.mCallback4 = new BindingClickHandler(this, 4);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The header is invalidated too, so a full refresh also redraws it.
        this.includeTitle.invalidateAll();

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work when the included header still has some, even if this binding's own
        // flags are clear.
        if (this.includeTitle.hasPendingBindings()) {
            return true;
        }


        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Variable id 1 is the click listener and 2 the details; any other id returns false.
        if (1 == variableId) {
            this.setClickListener((NoRepeatClickListener) variable);
        } else if (2 == variableId) {
            this.setDetails((ResourceDetailsBean) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludeTitle((IncludeLightningTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only header field 0 is tracked; it sets bit 1 and returns true so the change counts as
     * handled.
     */
    private boolean onChangeIncludeTitle(IncludeLightningTitleBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on so the header follows the same owner as this binding.
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public void setClickListener(NoRepeatClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 2 is in no mask in executeBindings; the new listener still takes effect because
            // the click handlers read this field at click time.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(1);

        this.requestRebind();
    }


    @Override
    public void setDetails(ResourceDetailsBean details) {
        this.details = details;
        synchronized (this) {
            // Bit 4 is part of mask 12 together with bit 8, so a new details bean refreshes every
            // image and text.
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(2);

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String detailsGetPanNickname = null;
        String detailsGetCover = null;
        PanBean detailsGetPan = null;
        ResourceDetailsBean details = this.details;
        String titleTextGet = null;
        String detailsGetPanCode = null;
        String detailsGetTitle = null;
        String detailsGetPanQrcode = null;

        // Mask 12 is hit by setDetails or a full refresh; for example flags 4 give 4 & 12 = 4 and
        // the values are re-read, while flags 2 from a listener change alone give 0 and nothing
        // here runs.
        if ((dirtyFlags & 12L) != 0) {
            // A null bean leaves cover, title and pan null, and a null pan leaves nickname, code
            // and QR code null, so the views below are cleared rather than skipped.
            if (details != null) {
                detailsGetCover = details.getCover();

                detailsGetPan = details.getPan();

                detailsGetTitle = details.getTitle();

            }

            if (detailsGetPan != null) {
                detailsGetPanNickname = detailsGetPan.getNickname();

                detailsGetPanCode = detailsGetPan.getCode();

                detailsGetPanQrcode = detailsGetPan.getQrcode();

            }

            titleTextGet = detailsGetTitle;

        }
        if ((dirtyFlags & 12L) != 0) {
            // Both images are loaded through DataBindUtils.loadImage with a null third argument
            // and 0.0f.
            DataBindUtils.loadImage(this.coverImage, detailsGetCover, null, 0.0f);
            DataBindUtils.loadImage(this.qrcodeImage, detailsGetPanQrcode, null, 0.0f);
            // titleText and subtitleText both receive the bean's title.
            TextViewBindingAdapter.setText(this.titleText, titleTextGet);
            TextViewBindingAdapter.setText(this.subtitleText, titleTextGet);
            // Each label-value row gets a fixed label, the pan value and the same trailing
            // arguments -13661441 and 0; codeText and codeDoubleText show the same code.
            DataBindUtils.loadDoubleText(this.codeText, "消息回复提取码：", detailsGetPanCode, -13661441, 0);
            DataBindUtils.loadDoubleText(this.nicknameText, "搜索好友网盘名：", detailsGetPanNickname, -13661441, 0);
            DataBindUtils.loadDoubleText(this.codeDoubleText, "消息回复提取码：", detailsGetPanCode, -13661441, 0);
        }
        // Click handlers are attached only on a full refresh because they are final and never
        // change; later rebinds skip this block.
        if ((dirtyFlags & 8L) != 0) {
            this.qrcodeImage.setOnClickListener(mCallback3);
            this.infoLayout.setOnClickListener(mCallback8);
            this.downloadOneText.setOnClickListener(mCallback7);
            this.downloadTwoText.setOnClickListener(mCallback1);
            this.codeText.setOnClickListener(mCallback2);
            this.tipsText.setOnClickListener(mCallback4);
            this.copyText.setOnClickListener(mCallback5);
            this.codeDoubleText.setOnClickListener(mCallback6);
        }
        // The header's own bindings run at the end of every pass, whatever this binding's flags
        // were.
        executeBindingsOn(this.includeTitle);
    }


    /**
     * Each source id from 1 to 8 does the same thing: it reads clickListener at click time and, if
     * it is not null, passes the clicked view to its onClick. A null listener makes the click do
     * nothing, and any other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                android.view.View view = callbackArg_0;

                NoRepeatClickListener noRepeatClickListener = clickListener;
                boolean clickListenerNotNull = (noRepeatClickListener) != (null);
                if (clickListenerNotNull) {
                    noRepeatClickListener.onClick(view);
                }
                break;
            }
            case 2: {
                android.view.View view = callbackArg_0;

                NoRepeatClickListener noRepeatClickListener = clickListener;
                boolean clickListenerNotNull = (noRepeatClickListener) != (null);
                if (clickListenerNotNull) {
                    noRepeatClickListener.onClick(view);
                }
                break;
            }
            case 3: {
                android.view.View view = callbackArg_0;

                NoRepeatClickListener noRepeatClickListener = clickListener;
                boolean clickListenerNotNull = (noRepeatClickListener) != (null);
                if (clickListenerNotNull) {
                    noRepeatClickListener.onClick(view);
                }
                break;
            }
            case 4: {
                android.view.View view = callbackArg_0;

                NoRepeatClickListener noRepeatClickListener = clickListener;
                boolean clickListenerNotNull = (noRepeatClickListener) != (null);
                if (clickListenerNotNull) {
                    noRepeatClickListener.onClick(view);
                }
                break;
            }
            case 5: {
                android.view.View view = callbackArg_0;

                NoRepeatClickListener noRepeatClickListener = clickListener;
                boolean clickListenerNotNull = (noRepeatClickListener) != (null);
                if (clickListenerNotNull) {
                    noRepeatClickListener.onClick(view);
                }
                break;
            }
            case 6: {
                android.view.View view = callbackArg_0;

                NoRepeatClickListener noRepeatClickListener = clickListener;
                boolean clickListenerNotNull = (noRepeatClickListener) != (null);
                if (clickListenerNotNull) {
                    noRepeatClickListener.onClick(view);
                }
                break;
            }
            case 7: {
                android.view.View view = callbackArg_0;

                NoRepeatClickListener noRepeatClickListener = clickListener;
                boolean clickListenerNotNull = (noRepeatClickListener) != (null);
                if (clickListenerNotNull) {
                    noRepeatClickListener.onClick(view);
                }
                break;
            }
            case 8: {
                android.view.View view = callbackArg_0;

                NoRepeatClickListener noRepeatClickListener = clickListener;
                boolean clickListenerNotNull = (noRepeatClickListener) != (null);
                if (clickListenerNotNull) {
                    noRepeatClickListener.onClick(view);
                }
                break;
            }
            default:
                break;
        }
    }
}
