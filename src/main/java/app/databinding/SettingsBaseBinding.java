/*
 * Base type for a settings screen. It holds an included header, an included footer title, two
 * switches, a seek bar and a label and value text pair, all chosen from twelve constructor
 * arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.SwitchButton;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final BaseSearchBinding includedHeader;
    public final IncludeLightningTitleBinding includedFooter;
    public final TextView labelText;
    public final TextView valueText;
    public final SwitchButton switchFirst;
    public final SwitchButton switchSecond;
    public final SeekBar seekBar;

    public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , BaseSearchBinding includedHeader
        , SwitchButton notificationSwitch
        , SeekBar seekBar
        , SwitchButton soundSwitch
        , IncludeLightningTitleBinding includedFooter
        , View view1
        , TextView versionLabel
        , TextView versionText
        , TextView textView
        , TextView textView1
        , TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedHeader = includedHeader;
        // switchFirst is the notification switch and switchSecond the sound switch. labelText is
        // the version label, while valueText comes from textView2 rather than from versionText.
        this.switchFirst = notificationSwitch;
        this.seekBar = seekBar;
        this.switchSecond = soundSwitch;
        this.includedFooter = includedFooter;
        this.labelText = versionLabel;
        this.valueText = textView2;
    }

}
