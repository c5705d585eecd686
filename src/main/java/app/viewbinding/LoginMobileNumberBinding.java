/*
 * Binds the activity_login_mobile_number layout. It holds the login button, protocol checkbox and
 * its frame, phone-number and code inputs, clear icon, alternate-login row, and three TextViews.
 * inflate produces the tree, and bind looks up ten children by id in a fixed order. It aborts at
 * the first absent one and otherwise passes them, with the root, to the constructor. Callers use
 * only the public final fields afterward; nothing is looked up again.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.feibian.shufaxuetang.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LoginMobileNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btLogin;

  @NonNull
  public final CheckBox cbLoginProtocol;

  @NonNull
  public final EditText etMobileNumberInput;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final FrameLayout flLoginProtocol;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final TextView tvOneClickLogin;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvVerificationCode;

  /**
   * Eleven arguments that must match the field order. Several share a type: two EditTexts and
   * three TextViews. If two of these are swapped, the code still compiles but the views are
   * crossed, so any reordering must be mirrored in bind's constructor call.
   */
  public LoginMobileNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btLogin, @NonNull CheckBox cbLoginProtocol,
      @NonNull EditText etMobileNumberInput, @NonNull EditText etVerificationCode,
      @NonNull FrameLayout flLoginProtocol, @NonNull ImageView ivClear,
      @NonNull LinearLayout llOtherLogin, @NonNull TextView tvOneClickLogin,
      @NonNull TextView tvRule, @NonNull TextView tvVerificationCode) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.cbLoginProtocol = cbLoginProtocol;
    this.etMobileNumberInput = etMobileNumberInput;
    this.etVerificationCode = etVerificationCode;
    this.flLoginProtocol = flLoginProtocol;
    this.ivClear = ivClear;
    this.llOtherLogin = llOtherLogin;
    this.tvOneClickLogin = tvOneClickLogin;
    this.tvRule = tvRule;
    this.tvVerificationCode = tvVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout_* attributes are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned View is always this layout's own root, which
    // bind expects.
    View root = inflater.inflate(R.layout.activity_login_mobile_number, parent, false);
    // Needs a non-null parent when true; the addView call would otherwise dereference null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMobileNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ten lookups in sequence. If only et_verification_code is absent, the first three succeed,
    // the fourth returns null, and the exception names et_verification_code. The remaining six are
    // then never looked up.
    missingId: {
      id = R.id.bt_login;
      AppCompatButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.cb_login_protocol;
      CheckBox cbLoginProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginProtocol == null) {
        break missingId;
      }

      id = R.id.et_mobile_number_input;
      // The returned view is cast to EditText on assignment. A view of another class under this id
      // raises ClassCastException here, not the missing-view error.
      EditText etMobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumberInput == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.fl_login_protocol;
      FrameLayout flLoginProtocol = ViewBindings.findChildViewById(rootView, id);
      if (flLoginProtocol == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_one_click_login;
      TextView tvOneClickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneClickLogin == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a different root class fails this cast only after all
      // ten children were found.
      return new LoginMobileNumberBinding((ConstraintLayout) rootView, btLogin, cbLoginProtocol,
          etMobileNumberInput, etVerificationCode, flLoginProtocol, ivClear, llOtherLogin,
          tvOneClickLogin, tvRule, tvVerificationCode);
    }
    // Resolves the failing id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
