// Stand-in for BRV (com.drake.brv), which no registry here serves: only what this app calls,
// written from the app's callers.
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid layout manager; the stand-in keeps no rows hovering (sticky). */
open class HoverGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount)
