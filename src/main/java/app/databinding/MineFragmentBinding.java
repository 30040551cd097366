/*
 * Base binding for the profile screen. It exposes the avatar, the settings icon, the menu list,
 * the text views for nickname, VIP date, VIP grade, orders and favorites, and the VIP and login
 * buttons. Its two bindable values, the view model and the fragment's click proxy, are assigned
 * through abstract setters. This lets the concrete binding set its dirty bits and schedule a
 * rebind. The constructor keeps eleven of the thirteen views it receives and drops view and
 * viewTop.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.docs.ui.mine.MineFragment;
import com.bellelin.docs.ui.mine.MineViewModel;

public abstract class MineFragmentBinding extends ViewDataBinding {
    public final RoundedImageView avatarView;

    public final AppCompatImageView settingsView;

    public final RecyclerView menuList;

    public final TextView nicknameView;

    public final TextView vipDateView;

    public final TextView vipGradeView;

    public final TextView ordersView;

    public final TextView favoritesView;

    public final AppCompatTextView vipButton;

    public final AppCompatTextView loginButton;

    public final TextView loginView;

    /**
     * The concrete binding reads this in executeBindings to reach the user LiveData. A null value
     * makes every user-driven view fall back to the defaults used for a missing user.
     */
    public MineViewModel mViewModel;

    public MineFragment.ClickProxy mClickProxy;

    public MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView avatarView, AppCompatImageView settingsView, RecyclerView menuList, View view,
        TextView nicknameView, TextView vipDateView, TextView vipGradeView, TextView ordersView,
        TextView favoritesView, AppCompatTextView vipButton, AppCompatTextView loginButton, TextView loginView,
        ImageView viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.settingsView = settingsView;
        this.menuList = menuList;
        this.nicknameView = nicknameView;
        this.vipDateView = vipDateView;
        this.vipGradeView = vipGradeView;
        this.ordersView = ordersView;
        this.favoritesView = favoritesView;
        this.vipButton = vipButton;
        this.loginButton = loginButton;
        this.loginView = loginView;
    }

    public abstract void setViewModel(MineViewModel viewModel);

    public abstract void setClickProxy(MineFragment.ClickProxy clickProxy);
}
