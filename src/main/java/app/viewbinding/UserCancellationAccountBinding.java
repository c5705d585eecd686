/*
 * Binds the activity_user_cancellation_account layout, exposing its explanation row and logout
 * text beside the ConstraintLayout root. The inflate overloads produce the tree, and bind finds
 * both children before calling the constructor. If either is absent, bind throws naming it.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.feibian.shufaxuetang.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UserCancellationAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final TextView tvLogout;

  public UserCancellationAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llExplain, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.llExplain = llExplain;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCancellationAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCancellationAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens separately in the next
    // step.
    View root = inflater.inflate(R.layout.activity_user_cancellation_account, parent, false);
    // A true flag requires a non-null parent; otherwise this call dereferences null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCancellationAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // ll_explain is checked before tv_logout. With both missing, the error names ll_explain.
    missingId: {
      id = R.id.ll_explain;
      LinearLayout llExplain = ViewBindings.findChildViewById(rootView, id);
      if (llExplain == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when both children exist.
      return new UserCancellationAccountBinding((ConstraintLayout) rootView, llExplain, tvLogout);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
