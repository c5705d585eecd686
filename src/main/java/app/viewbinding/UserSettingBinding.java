/*
 * Binds the activity_user_setting layout: three LinearLayout rows, an AppCompat switch and a quit
 * text under a ConstraintLayout root. inflate creates the tree, and bind looks up the five
 * children in a fixed order. It returns the holder or throws naming the first id it could not
 * find. The fields are final, so a binding always refers to the tree it was built from.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.feibian.shufaxuetang.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UserSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAppThirdShare;

  @NonNull
  public final LinearLayout llPushSwitch;

  @NonNull
  public final LinearLayout llUserCancellation;

  /**
   * bind assigns the lookup to this type, so the view under switch_recommend must be a
   * SwitchCompat or a subclass; otherwise a ClassCastException is thrown.
   */
  @NonNull
  public final SwitchCompat switchRecommend;

  @NonNull
  public final TextView tvQuit;

  public UserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAppThirdShare, @NonNull LinearLayout llPushSwitch,
      @NonNull LinearLayout llUserCancellation, @NonNull SwitchCompat switchRecommend,
      @NonNull TextView tvQuit) {
    this.rootView = rootView;
    this.llAppThirdShare = llAppThirdShare;
    this.llPushSwitch = llPushSwitch;
    this.llUserCancellation = llUserCancellation;
    this.switchRecommend = switchRecommend;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed false so the returned View is this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    // Needs a non-null parent when true, or addView dereferences null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Five lookups in order. With only switch_recommend absent, three succeed, the fourth breaks
    // out, and tv_quit is never looked up.
    missingId: {
      id = R.id.ll_app_third_share;
      LinearLayout llAppThirdShare = ViewBindings.findChildViewById(rootView, id);
      if (llAppThirdShare == null) {
        break missingId;
      }

      id = R.id.ll_push_switch;
      LinearLayout llPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llPushSwitch == null) {
        break missingId;
      }

      id = R.id.ll_user_cancellation;
      LinearLayout llUserCancellation = ViewBindings.findChildViewById(rootView, id);
      if (llUserCancellation == null) {
        break missingId;
      }

      id = R.id.switch_recommend;
      SwitchCompat switchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommend == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise this cast fails after every child
      // was found.
      return new UserSettingBinding((ConstraintLayout) rootView, llAppThirdShare, llPushSwitch,
          llUserCancellation, switchRecommend, tvQuit);
    }
    // Resource name of whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
