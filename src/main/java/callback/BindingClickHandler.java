package callback;

import android.view.View;

/**
 * Click relay of the bindings: each instance carries a source id and hands every click to its
 * binding's _internalCallbackOnClick with that id, so one binding method serves all its views.
 */
public final class BindingClickHandler implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public BindingClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The id is fixed per instance, so views needing different ids each need their own
        // handler.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
