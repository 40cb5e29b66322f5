/*
 * Attaches PhotoEditActivity's twenty-seven view fields to its layout and releases them.
 * Construction resolves every view from the source view by resource id and casts it to the
 * declared type. unbind sets all of them back to null. unbind works only after construction and
 * throws on any second call, because it clears its own target reference first.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;

public class PhotoEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses that null state to reject
   * a repeat call.
   */
  private PhotoEditActivity target;

  /**
   * Searches the activity's whole window by starting from its decor view. This only works after
   * the layout has been inflated into the window.
   */
  public PhotoEditActivity_ViewBinding(PhotoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each call fails with IllegalStateException if an id is absent or has the wrong view class. The
   * quoted field name is included in the message, so a layout change that drops or retypes one of
   * these views is caught here.
   */
  public PhotoEditActivity_ViewBinding(PhotoEditActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'tvCenterText'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    // The view pager and recycler view use camel-case ids (mViewPager, mRecyclerView), while the
    // other ids use underscores.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
    target.tvTextOne = Utils.findRequiredViewAsType(source, R.id.tv_text_one, "field 'tvTextOne'", TextView.class);
    target.tvTextTwo = Utils.findRequiredViewAsType(source, R.id.tv_text_two, "field 'tvTextTwo'", TextView.class);
    target.tvTextThree = Utils.findRequiredViewAsType(source, R.id.tv_text_three, "field 'tvTextThree'", TextView.class);
    target.tvTextFour = Utils.findRequiredViewAsType(source, R.id.tv_text_four, "field 'tvTextFour'", TextView.class);
    target.tvTextFive = Utils.findRequiredViewAsType(source, R.id.tv_text_five, "field 'tvTextFive'", TextView.class);
    target.tvTextSix = Utils.findRequiredViewAsType(source, R.id.tv_text_six, "field 'tvTextSix'", TextView.class);
    // Unlike the crop screen's binding, tvFinish here is a plain TextView, so any TextView
    // subclass in the layout satisfies the cast.
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.rlTextOcrLayout = Utils.findRequiredViewAsType(source, R.id.rl_text_ocr_layout, "field 'rlTextOcrLayout'", RelativeLayout.class);
    target.ivTextVip = Utils.findRequiredViewAsType(source, R.id.iv_text_vip, "field 'ivTextVip'", ImageView.class);
    target.rlSaveFileLayout = Utils.findRequiredViewAsType(source, R.id.rl_save_file_layout, "field 'rlSaveFileLayout'", RelativeLayout.class);
    target.ivSaveVip = Utils.findRequiredViewAsType(source, R.id.iv_save_vip, "field 'ivSaveVip'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llPageNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_page_num_layout, "field 'llPageNumLayout'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.commonBottomLayout = Utils.findRequiredViewAsType(source, R.id.common_bottom_layout, "field 'commonBottomLayout'", LinearLayout.class);
    target.llOcrOrSaveLayout = Utils.findRequiredViewAsType(source, R.id.ll_ocr_or_save_layout, "field 'llOcrOrSaveLayout'", LinearLayout.class);
    target.rlUserAllPageLayout = Utils.findRequiredViewAsType(source, R.id.rl_user_all_page_layout, "field 'rlUserAllPageLayout'", RelativeLayout.class);
    // The field is checkBox, but the id looked up is R.id.checkbox in lower case; renaming either
    // one alone breaks the lookup.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.tvFilterFinish = Utils.findRequiredViewAsType(source, R.id.tv_filter_finish, "field 'tvFilterFinish'", TextView.class);
    target.ivFilterTips = Utils.findRequiredViewAsType(source, R.id.iv_filter_tips, "field 'ivFilterTips'", ImageView.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first makes unbind single-use: the
    // second call sees null and throws.
    PhotoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A field added to one list must be added
    // to the other, or the activity keeps a view reference after unbind.
    target.ivBack = null;
    target.tvCenterText = null;
    target.tvRightText = null;
    target.mViewPager = null;
    target.tvTextOne = null;
    target.tvTextTwo = null;
    target.tvTextThree = null;
    target.tvTextFour = null;
    target.tvTextFive = null;
    target.tvTextSix = null;
    target.tvFinish = null;
    target.rlTextOcrLayout = null;
    target.ivTextVip = null;
    target.rlSaveFileLayout = null;
    target.ivSaveVip = null;
    target.mRecyclerView = null;
    target.llPageNumLayout = null;
    target.tvNum = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.commonBottomLayout = null;
    target.llOcrOrSaveLayout = null;
    target.rlUserAllPageLayout = null;
    target.checkBox = null;
    target.tvFilterFinish = null;
    target.ivFilterTips = null;
    target.llBottomLayout = null;
  }
}
