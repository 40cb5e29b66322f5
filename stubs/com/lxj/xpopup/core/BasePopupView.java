/**
 * Stand-in for XPopup's BasePopupView: a full-window FrameLayout (shadow background when
 * hasShadowBg) holding the popup's content, inflated from getImplLayoutId(). It is shown in a
 * real Dialog, or added over the activity's decor view in view mode. A tap outside the content
 * dismisses it; with isClickThrough that tap also reaches the activity underneath.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    private View implView;
    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 when onCreateImplView builds it. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content is inflated and before the first show. */
    protected void onCreate() {
    }

    protected View onCreateImplView() {
        int layoutId = getImplLayoutId();
        return layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    /** Places the content in this full-window frame; subclasses set gravity and size. */
    protected void applyImplLayoutParams(FrameLayout.LayoutParams params) {
        params.gravity = android.view.Gravity.CENTER;
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    private void init() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        implView = onCreateImplView();
        if (implView != null) {
            ViewGroup.LayoutParams lp = implView.getLayoutParams();
            FrameLayout.LayoutParams params = lp instanceof MarginLayoutParams
                    ? new FrameLayout.LayoutParams((MarginLayoutParams) lp)
                    : new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            applyImplLayoutParams(params);
            if (popupInfo.popupWidth > 0) {
                params.width = popupInfo.popupWidth;
            }
            if (popupInfo.popupHeight > 0) {
                params.height = popupInfo.popupHeight;
            }
            addView(implView, params);
        }
        created = true;
        onCreate();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onCreated(this);
        }
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (!created || popupInfo == null) {
            init();
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? Color.argb(0x7f, 0, 0, 0) : Color.TRANSPARENT);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        Activity activity = findActivity(getContext());
        if (popupInfo.isViewMode && activity != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public void onBackPressed() {
                    handleBackPressed();
                }
            };
            dialog.setContentView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (dialog == d) {
                        dialog = null;
                        finishDismiss();
                    }
                }
            });
            dialog.show();
        }
        showing = true;
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findFirst(this, EditText.class);
            if (editText != null) {
                KeyboardUtils.showSoftInput(editText);
            }
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        View focused = findFocus();
        if (focused != null) {
            KeyboardUtils.hideSoftInput(focused);
        }
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.dismiss();
        } else if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        finishDismiss();
    }

    private void finishDismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            // The next show inflates the content again and runs onCreate again.
            removeAllViews();
            implView = null;
            created = false;
        }
    }

    private void handleBackPressed() {
        if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) {
            return;
        }
        dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no content view consumed reach here.
        boolean outside = !isInsideContent(event.getX(), event.getY());
        if (outside && popupInfo.isClickThrough) {
            passThrough(event);
        }
        if (outside && event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onClickOutside(this);
            }
            dismiss();
        }
        return true;
    }

    private boolean isInsideContent(float x, float y) {
        return implView != null && x >= implView.getLeft() && x < implView.getRight()
                && y >= implView.getTop() && y < implView.getBottom();
    }

    private void passThrough(MotionEvent event) {
        Activity activity = findActivity(getContext());
        if (activity == null || (popupInfo.isViewMode && dialog == null)) {
            return;
        }
        int[] decor = new int[2];
        activity.getWindow().getDecorView().getLocationOnScreen(decor);
        MotionEvent copy = MotionEvent.obtain(event);
        copy.setLocation(event.getRawX() - decor[0], event.getRawY() - decor[1]);
        activity.dispatchTouchEvent(copy);
        copy.recycle();
    }

    /** The first view of the type in view's tree (view itself included), depth first. */
    protected static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
