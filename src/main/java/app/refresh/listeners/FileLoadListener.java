package app.refresh.listeners;

import android.content.Context;

import l9.f_2;

/**
 * Like a load callback, but it also receives a Context.
 */
public interface FileLoadListener {
    void onFileLoad(Context context, f_2 refreshLayout);
}
