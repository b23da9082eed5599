/*
 * Builds and shows app dialogs through a fluent Builder whose setters return the subclass type B,
 * so chained calls keep subclass methods. Settings stay on the builder until create(). create()
 * makes the dialog once, applies content, cancel flags, size, gravity and animation to its window,
 * and returns the same instance on later calls. show() creates the dialog if needed and shows it
 * unless the backing activity is finishing. setCancelable and setCanceledOnTouchOutside also
 * update a dialog that already exists.
 */
package com.bravavan.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.bravavan.lwmorelink.R;

/**
 * Dialog base; dialogs are set up through a {@link Builder} subclass and shown with show().
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * Compared in create(): picking this animation without an explicit gravity docks the dialog to
     * the bottom.
     */
    public static final int ANIM_BOTTOM = R.style.BottomAnimStyle;

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    /**
     * The casts to B are unchecked. They hold as long as each subclass passes its own type as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        /**
         * -1 means no animation was chosen; create() then leaves the window animations untouched.
         */
        private int mAnimStyle = -1;
        /**
         * NO_GRAVITY tells create() to derive the gravity from the animation style.
         */
        private int mGravity = Gravity.NO_GRAVITY;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflated against a stand-in parent so the root keeps its layout size.
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            // Before create() only the field is stored; afterwards the live dialog changes too.
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            if (mDialog != null) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public BaseDialog create() {
            // Content, size, gravity and animation are fixed at the first create(). After that
            // only the two cancel setters reach the dialog.
            if (mDialog != null) {
                return mDialog;
            }
            mDialog = new BaseDialog(mContext);
            // Requires setContentView to have been called, since mContentView supplies both the
            // content and the layout params read below.
            mDialog.setContentView(mContentView);
            // In this order: a true touch-outside flag would make the dialog cancelable again.
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            mDialog.setCancelable(mCancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                // The window takes the content root's layout width and height. For example,
                // match_parent width with wrap_content height gives a full-width dialog. Without
                // params, both become WRAP_CONTENT.
                ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
                int gravity = mGravity;
                if (gravity == Gravity.NO_GRAVITY) {
                    // Example: setAnimStyle(ANIM_BOTTOM) with no setGravity gives BOTTOM, and any
                    // other animation or none gives CENTER. An explicit gravity always wins.
                    gravity = mAnimStyle == ANIM_BOTTOM ? Gravity.BOTTOM : Gravity.CENTER;
                }
                attributes.gravity = gravity;
                if (mAnimStyle != -1) {
                    attributes.windowAnimations = mAnimStyle;
                }
                window.setAttributes(attributes);
            }
            return mDialog;
        }

        public BaseDialog show() {
            create();
            Activity activity = getActivity();
            // Shows the dialog when the context leads to no activity or to one that is not
            // finishing, so no dialog window is added for an activity that is going away.
            if (activity == null || !activity.isFinishing()) {
                mDialog.show();
            }
            return mDialog;
        }

        public void dismiss() {
            // Only a showing dialog is dismissed. The instance stays cached, so a later show()
            // displays it again.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public View getContentView() {
            return mContentView;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }

        public Context getContext() {
            return mContext;
        }

        public Activity getActivity() {
            // Walks down the ContextWrapper chain. A ContextThemeWrapper around an activity yields
            // that activity, while an application context ends the walk and gives null.
            Context context = mContext;
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        public int getColor(@ColorRes int id) {
            return ContextCompat.getColor(mContext, id);
        }

        public void startActivity(Class<? extends Activity> clazz) {
            Intent intent = new Intent(mContext, clazz);
            if (getActivity() == null) {
                // Starting an activity from a context that is not an activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
    }
}
