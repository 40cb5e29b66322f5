/*
 * Connects PhotoCropActivity's view fields to the views in its layout, and later clears them. The
 * two-argument constructor looks up each view by its resource id inside a source view and stores
 * it in the matching field. unbind nulls those same fields. unbind must follow construction and
 * can succeed only once, because a second call finds no target and throws.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.view.MyToolbar;

public class PhotoCropActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; once it is null, the bindings count as
   * released.
   */
  private PhotoCropActivity target;

  /**
   * Uses the window's decor view as the source, so ids are searched across the whole activity
   * window. The content view must already be set, or the required lookups fail.
   */
  public PhotoCropActivity_ViewBinding(PhotoCropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view is not
   * of the given class. The quoted field text appears in that message, so a layout missing any of
   * these seventeen ids fails here.
   */
  public PhotoCropActivity_ViewBinding(PhotoCropActivity target, View source) {
    this.target = target;

    target.llToolbarLayout = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_layout, "field 'llToolbarLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rlTranslateLayout = Utils.findRequiredViewAsType(source, R.id.rl_translate_layout, "field 'rlTranslateLayout'", RelativeLayout.class);
    target.ivTranslateBack = Utils.findRequiredViewAsType(source, R.id.iv_translate_back, "field 'ivTranslateBack'", ImageView.class);
    target.tvFromLanguage = Utils.findRequiredViewAsType(source, R.id.tv_from_language, "field 'tvFromLanguage'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvToLanguage = Utils.findRequiredViewAsType(source, R.id.tv_to_language, "field 'tvToLanguage'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
    target.tvTextOne = Utils.findRequiredViewAsType(source, R.id.tv_text_one, "field 'tvTextOne'", TextView.class);
    target.tvTextTwo = Utils.findRequiredViewAsType(source, R.id.tv_text_two, "field 'tvTextTwo'", TextView.class);
    target.tvTextThree = Utils.findRequiredViewAsType(source, R.id.tv_text_three, "field 'tvTextThree'", TextView.class);
    target.tvTextFour = Utils.findRequiredViewAsType(source, R.id.tv_text_four, "field 'tvTextFour'", TextView.class);
    // tvFinish is cast to CustomTextView, so the view at tv_finish must be that class or a
    // subclass.
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", CustomTextView.class);
    target.llPageNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_page_num_layout, "field 'llPageNumLayout'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is nulled, so a
    // repeated call hits the null check and throws.
    PhotoCropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; the activity must
    // not use these fields after this point.
    target.llToolbarLayout = null;
    target.toolbar = null;
    target.rlTranslateLayout = null;
    target.ivTranslateBack = null;
    target.tvFromLanguage = null;
    target.ivChange = null;
    target.tvToLanguage = null;
    target.mViewPager = null;
    target.tvTextOne = null;
    target.tvTextTwo = null;
    target.tvTextThree = null;
    target.tvTextFour = null;
    target.tvFinish = null;
    target.llPageNumLayout = null;
    target.tvNum = null;
    target.ivLeft = null;
    target.ivRight = null;
  }
}
