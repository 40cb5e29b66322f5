/*
 * Binds thirteen views of CertificatesDetailActivity's layout into its fields, including two
 * RecyclerViews and two RoundCornerImageViews, and nulls them on unbind. The decor-view
 * constructor delegates to the root-view one, and each required lookup fails, naming the field,
 * when its id is missing or has another type.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.braredor.common.view.RoundCornerImageView;

public class CertificatesDetailActivity_ViewBinding implements Unbinder {
  private CertificatesDetailActivity target;

  public CertificatesDetailActivity_ViewBinding(CertificatesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run after the layout is set, since every lookup here is required.
   */
  public CertificatesDetailActivity_ViewBinding(CertificatesDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'tvCenterText'", TextView.class);
    target.tvTextOne = Utils.findRequiredViewAsType(source, R.id.tv_text_one, "field 'tvTextOne'", TextView.class);
    target.tvTextTwo = Utils.findRequiredViewAsType(source, R.id.tv_text_two, "field 'tvTextTwo'", TextView.class);
    target.tvTextThree = Utils.findRequiredViewAsType(source, R.id.tv_text_three, "field 'tvTextThree'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", RoundCornerImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", RoundCornerImageView.class);
    // The field name differs from its id, tv_add_water_mark, so renaming the id means changing
    // this line, not the field.
    target.tvWatermark = Utils.findRequiredViewAsType(source, R.id.tv_add_water_mark, "field 'tvWatermark'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFilterRecyclerView = Utils.findRequiredViewAsType(source, R.id.mFilterRecyclerView, "field 'mFilterRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CertificatesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException.
    this.target = null;

    // After this every bound field is null, so code touching these views after unbind must allow
    // for it.
    target.ivBack = null;
    target.tvCenterText = null;
    target.tvTextOne = null;
    target.tvTextTwo = null;
    target.tvTextThree = null;
    target.tvFinish = null;
    target.flContainer = null;
    target.llContainer = null;
    target.image1 = null;
    target.image2 = null;
    target.tvWatermark = null;
    target.mRecyclerView = null;
    target.mFilterRecyclerView = null;
  }
}
