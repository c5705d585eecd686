/*
 * Wraps the dialog_apk_download layout so callers reach its progress and size texts, refresh icon,
 * seek bar, evaluate row and quit text through typed final fields instead of separate lookups.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds every listed
 * child by id and then calls the constructor. If a child is absent, bind throws an exception that
 * names the id that failed.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.feibian.shufaxuetang.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogApkDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dialogApkProgress;

  @NonNull
  public final ImageView dialogApkRefresh;

  @NonNull
  public final AppCompatSeekBar dialogApkSb;

  @NonNull
  public final TextView dialogApkSize;

  @NonNull
  public final LinearLayout dialogHomeEvaluate;

  @NonNull
  public final TextView dialogTvQuit;

  /**
   * Stores the references as given and checks none of them; bind is the path that confirms each
   * one exists before calling this.
   */
  public DialogApkDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogApkProgress, @NonNull ImageView dialogApkRefresh,
      @NonNull AppCompatSeekBar dialogApkSb, @NonNull TextView dialogApkSize,
      @NonNull LinearLayout dialogHomeEvaluate, @NonNull TextView dialogTvQuit) {
    this.rootView = rootView;
    this.dialogApkProgress = dialogApkProgress;
    this.dialogApkRefresh = dialogApkRefresh;
    this.dialogApkSb = dialogApkSb;
    this.dialogApkSize = dialogApkSize;
    this.dialogHomeEvaluate = dialogHomeEvaluate;
    this.dialogTvQuit = dialogTvQuit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApkDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApkDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false so inflate returns the layout's own root, not the parent. A
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_apk_download, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; in that case parent must be non-null, or this
      // call dereferences null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApkDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order written, and id is reassigned before each one. If both
    // dialog_apk_sb and dialog_tv_quit are absent, the break happens at dialog_apk_sb, so only
    // that id is reported.
    missingId: {
      id = R.id.dialog_apk_progress;
      TextView dialogApkProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogApkProgress == null) {
        break missingId;
      }

      id = R.id.dialog_apk_refresh;
      ImageView dialogApkRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dialogApkRefresh == null) {
        break missingId;
      }

      id = R.id.dialog_apk_sb;
      AppCompatSeekBar dialogApkSb = ViewBindings.findChildViewById(rootView, id);
      if (dialogApkSb == null) {
        break missingId;
      }

      id = R.id.dialog_apk_size;
      TextView dialogApkSize = ViewBindings.findChildViewById(rootView, id);
      if (dialogApkSize == null) {
        break missingId;
      }

      id = R.id.dialog_home_evaluate;
      LinearLayout dialogHomeEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (dialogHomeEvaluate == null) {
        break missingId;
      }

      id = R.id.dialog_tv_quit;
      TextView dialogTvQuit = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvQuit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a RelativeLayout,
      // even if every child was found.
      return new DialogApkDownloadBinding((RelativeLayout) rootView, dialogApkProgress,
          dialogApkRefresh, dialogApkSb, dialogApkSize, dialogHomeEvaluate, dialogTvQuit);
    }
    // Turns the numeric id into a readable name of the form <package>:id/dialog_apk_size for the
    // message. An id unknown to these resources raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
