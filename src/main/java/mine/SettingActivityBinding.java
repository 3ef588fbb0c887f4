/*
 * Binds a layout whose root is a LinearLayout, exposing btnLogout, flBottomContainer, two
 * SettingBar rows and a toolbar as typed fields. Both inflate overloads create the layout and
 * delegate to bind, which resolves the five views by id in field order and returns a binding only
 * when all of them are present. Otherwise it throws a NullPointerException whose message carries
 * the resource name of the first missing id.
 */
package mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.jalrara.baselibs.widget.SettingBar;
import com.jalrara.baselibs.widget.WoodyToolbar;
import com.jalrara.mine.R;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLTextView btnLogout;

  @NonNull
  public final FrameLayout flBottomContainer;

  @NonNull
  public final SettingBar settingBarAbout;

  @NonNull
  public final SettingBar settingBarDestroyAccount;

  @NonNull
  public final WoodyToolbar toolbar;

  /**
   * Stores the references as given, without checks; settingBarAbout and settingBarDestroyAccount
   * share a type, so swapping them in a call compiles but wires each field to the other row.
   */
  public SettingActivityBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnLogout,
      @NonNull FrameLayout flBottomContainer, @NonNull SettingBar settingBarAbout,
      @NonNull SettingBar settingBarDestroyAccount, @NonNull WoodyToolbar toolbar) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.flBottomContainer = flBottomContainer;
    this.settingBarAbout = settingBarAbout;
    this.settingBarDestroyAccount = settingBarDestroyAccount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; the inflater never attaches the view, and
    // attaching with a true flag requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the code after the labelled block can name the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.btn_logout;
      BLTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.fl_bottom_container;
      FrameLayout flBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomContainer == null) {
        break missingId;
      }

      id = R.id.setting_bar_about;
      SettingBar settingBarAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingBarAbout == null) {
        break missingId;
      }

      id = R.id.setting_bar_destroy_account;
      SettingBar settingBarDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingBarDestroyAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WoodyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so a view whose class is not LinearLayout throws
      // ClassCastException after the five lookups pass.
      return new SettingActivityBinding((LinearLayout) rootView, btnLogout, flBottomContainer,
          settingBarAbout, settingBarDestroyAccount, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
