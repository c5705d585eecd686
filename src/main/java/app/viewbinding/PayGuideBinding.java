/*
 * Binds the activity_pay_guide layout. It holds three frames, a query row, seven TextViews and an
 * included loading layout, which is kept as its own nested binding rather than as a view. inflate
 * builds the tree, and bind resolves twelve ids in a fixed order. For layout_loading, bind
 * delegates to LoadingLayoutBinding.bind and stores that result. The first absent id stops the
 * process with an exception naming it.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.feibian.shufaxuetang.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PayGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final FrameLayout flPaid;

  @NonNull
  public final FrameLayout flPayStatus;

  /**
   * A nested binding, not a View, so the children of the loading include are reached through this
   * object's own fields.
   */
  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  @NonNull
  public final LinearLayout llQuery;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmPay;

  @NonNull
  public final TextView tvGoMain;

  @NonNull
  public final TextView tvJoinWx;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvQuit;

  /**
   * Thirteen arguments in field order. Seven of them are TextViews, so a swap between them
   * compiles silently; keep this order and bind's call in step.
   */
  public PayGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCancel,
      @NonNull FrameLayout flPaid, @NonNull FrameLayout flPayStatus,
      @NonNull LoadingLayoutBinding layoutLoading, @NonNull LinearLayout llQuery,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirmPay, @NonNull TextView tvGoMain,
      @NonNull TextView tvJoinWx, @NonNull TextView tvPay, @NonNull TextView tvPrompt,
      @NonNull TextView tvQuit) {
    this.rootView = rootView;
    this.flCancel = flCancel;
    this.flPaid = flPaid;
    this.flPayStatus = flPayStatus;
    this.layoutLoading = layoutLoading;
    this.llQuery = llQuery;
    this.tvCancel = tvCancel;
    this.tvConfirmPay = tvConfirmPay;
    this.tvGoMain = tvGoMain;
    this.tvJoinWx = tvJoinWx;
    this.tvPay = tvPay;
    this.tvPrompt = tvPrompt;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent supplies only layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_pay_guide, parent, false);
    // With a null parent, a true flag makes addView dereference null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Twelve lookups in the order written. If fl_paid and tv_quit are both absent, the break
    // happens at the second lookup, so only fl_paid is named.
    missingId: {
      id = R.id.fl_cancel;
      FrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.fl_paid;
      FrameLayout flPaid = ViewBindings.findChildViewById(rootView, id);
      if (flPaid == null) {
        break missingId;
      }

      id = R.id.fl_pay_status;
      FrameLayout flPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (flPayStatus == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Fetched as a plain View because it is not stored directly; it is passed to the nested
      // binder on the next step.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Runs before ll_query and the later ids are checked, so any exception thrown while binding
      // the include surfaces first, even if later views are also missing.
      LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.ll_query;
      LinearLayout llQuery = ViewBindings.findChildViewById(rootView, id);
      if (llQuery == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay;
      TextView tvConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPay == null) {
        break missingId;
      }

      id = R.id.tv_go_main;
      TextView tvGoMain = ViewBindings.findChildViewById(rootView, id);
      if (tvGoMain == null) {
        break missingId;
      }

      id = R.id.tv_join_wx;
      TextView tvJoinWx = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinWx == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root class fails this cast after all lookups
      // succeed.
      return new PayGuideBinding((FrameLayout) rootView, flCancel, flPaid, flPayStatus,
          binding_layoutLoading, llQuery, tvCancel, tvConfirmPay, tvGoMain, tvJoinWx, tvPay,
          tvPrompt, tvQuit);
    }
    // Gives the full package:id/name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
