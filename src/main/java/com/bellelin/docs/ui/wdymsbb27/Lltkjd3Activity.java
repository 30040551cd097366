/*
 * Shows a screen that only inflates its own fixed layout resource in onCreate and adds no
 * behaviour.
 */
package com.bellelin.docs.ui.wdymsbb27;

import android.app.Activity;
import android.os.Bundle;

import com.bellelin.docs.R;

public class Lltkjd3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dl_com_bellelin_docs_ui_wdymsbb27_activity_lltkjd3);

	}
}
