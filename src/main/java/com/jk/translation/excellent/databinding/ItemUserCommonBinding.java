/*
 * Binds the item_user_common layout, a LinearLayout root with an ImageView under iv_img and a
 * TextView under text. inflate creates the view, attaches it itself if asked, and calls bind. bind
 * returns the binding or throws NullPointerException naming whichever of the two IDs it finds
 * missing first.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;

public final class ItemUserCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView text;

  private ItemUserCommonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the binding, not the inflater, performs the addView; a null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.item_user_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCommonBinding bind(@NonNull View rootView) {
    int id;
    // With both children missing, id still holds iv_img when the block is left, so the message
    // names iv_img.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemUserCommonBinding((LinearLayout) rootView, ivImg, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
