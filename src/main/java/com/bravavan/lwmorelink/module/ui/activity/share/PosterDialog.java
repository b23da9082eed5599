/*
 * Shows a poster bitmap in a bottom-animated dialog with two share buttons and a title bar whose
 * right action closes it; each share button reports 0 or 1 to the listener, then dismisses. Saving
 * runs through PermissionsAspect: savePoster packs the builder, the type and a join point into a
 * SavePosterClosure, and proceeding on it runs doSavePoster, which writes the bitmap from
 * setBitmap to the gallery. getMagicDrawingCache is a static helper that renders any view into a
 * bitmap kept in that view's tags.
 */
package com.bravavan.lwmorelink.module.ui.activity.share;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.aop.Permissions;
import com.bravavan.lwmorelink.common.aop.PermissionsAspect;
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.common.utils.QRCodeUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class PosterDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        // savePoster 上 @Permissions 注解的缓存
        private static Annotation savePosterAnnotation;
        /**
         * Describes the execution of savePoster(int); it is built once by the static initializer
         * and shared by every join point savePoster creates.
         */
        private static JoinPoint.StaticPart savePosterStaticPart = null;

        private TitleBar titleBar;
        private LinearLayout lyZt;
        private RelativeLayout ryPoster;
        private ImageView imgPosterBg;
        private LinearLayout lyControl;

        private AppCompatButton btnShareOne;
        private AppCompatButton btnShareTwo;
        /**
         * Both share buttons call this without a null check, so setListener must run before either
         * button can be clicked.
         */
        public OnItemListener onItemListener;
        private String id;
        /**
         * The image that doSavePoster saves; it stays null until setBitmap runs.
         */
        private Bitmap bitmap;

        static {
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("PosterDialog.java", Builder.class);
            savePosterStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "savePoster",
                            "com.bravavan.lwmorelink.module.ui.activity.share.PosterDialog$Builder", "int", "type", "", "void"),
                    88);
        }

        public Builder(Context context) {
            super(context);
            // Order matters here: initView searches this layout, and the button fields stay null
            // until initView has run.
            setContentView(R.layout.activity_poster);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);

            initView();
            btnShareOne.setOnClickListener(view -> {
                onItemListener.onClick(0);
                dismiss();
            });
            btnShareTwo.setOnClickListener(view -> {
                onItemListener.onClick(1);
                dismiss();
            });

        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            // initView has already run in the constructor, so the image shows at once.
            imgPosterBg.setImageBitmap(bitmap);
            return this;
        }

        public Builder setListener(OnItemListener onItemListener) {
            this.onItemListener = onItemListener;
            return this;
        }

        @Permissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        private void savePoster(int type) {
            // 由 PermissionsAspect 检查权限后再执行 doSavePoster
            try {
                JoinPoint joinPoint = Factory.makeJP(savePosterStaticPart, this, this, Conversions.intObject(type));
                PermissionsAspect aspect = PermissionsAspect.aspectOf();
                // SavePosterClosure.run reads this array by index as builder, boxed type and join
                // point, so this order must match.
                Object[] state = {this, Conversions.intObject(type), joinPoint};
                ProceedingJoinPoint proceedingJoinPoint = new SavePosterClosure(state).linkClosureAndJoinPoint(69648);
                Annotation annotation = savePosterAnnotation;
                if (annotation == null) {
                    // The private method's Permissions annotation is looked up by reflection on
                    // the first call only, then cached in the static field.
                    annotation = Builder.class.getDeclaredMethod("savePoster", int.class)
                            .getAnnotation(Permissions.class);
                    savePosterAnnotation = annotation;
                }
                // Proceeding on this join point runs SavePosterClosure.run and so doSavePoster.
                aspect.aroundJoinPoint(proceedingJoinPoint, (Permissions) annotation);
            } catch (Throwable throwable) {
                // Throws the caught Throwable unchanged, checked or not, instead of wrapping it.
                throw rethrow(throwable);
            }
        }

        static final void doSavePoster(Builder builder, int type, JoinPoint joinPoint) {
            // Saves builder.bitmap under the fixed file name 123.jpg through QRCodeUtils, using
            // the builder's context.
            QRCodeUtils.saveImageToGallery(builder.getContext(), builder.bitmap, "123.jpg");
        }

        /**
         * Returns the bitmap stored under cacheBitmapKey without redrawing when its size matches
         * the view, cache is true and the dirty tag is false. Example: a 300x200 view whose tag
         * holds a 300x200 bitmap gets that bitmap back as is; if the view grows to 320x200, the
         * old bitmap is recycled and a new one is created and drawn.
         */
        public static Bitmap getMagicDrawingCache(Context context, View view, boolean cache) {
            Bitmap bitmapDraw = (Bitmap) view.getTag(R.id.cacheBitmapKey);
            Boolean isDirty = (Boolean) view.getTag(R.id.cacheBitmapDirtyKey);
            //如果尺寸为0那么重新计算大小
            if (view.getWidth() + view.getHeight() == 0) {
                // Runs only when both sides are 0, since neither can be negative, so a 0x50 view
                // is not remeasured; UNSPECIFIED lets the view take its content size.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(widthSpec, heightSpec);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            // 获取控件的宽度和高度
            final int w = view.getWidth();
            final int h = view.getHeight();
            // 如果缓存的视图尺寸不等于指定尺寸，则重新生成
            if (null == bitmapDraw || bitmapDraw.getWidth() != w || bitmapDraw.getHeight() != h) {
                if (bitmapDraw != null && !bitmapDraw.isRecycled()) {
                    bitmapDraw.recycle();
                }
                bitmapDraw = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                view.setTag(R.id.cacheBitmapKey, bitmapDraw);
                isDirty = true;
            }
            // 清除view上的cache数据
            if (isDirty || !cache) {
                // Clears to transparent, fills white, then draws the view, so its transparent
                // parts come out white.
                bitmapDraw.eraseColor(context.getResources().getColor(android.R.color.transparent));
                Canvas canvas = new Canvas(bitmapDraw);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmapDraw, 0, 0, null);
                view.draw(canvas);
                // Lets a later call with cache true at the same size skip drawing.
                view.setTag(R.id.cacheBitmapDirtyKey, false);
            }
            return bitmapDraw;
        }

        private void initView() {
            lyZt = findViewById(R.id.ly_zt);
            ryPoster = findViewById(R.id.ry_poster);
            imgPosterBg = findViewById(R.id.img_poster_bg);
            lyControl = findViewById(R.id.ly_control);
            btnShareOne = findViewById(R.id.btn_share_one);
            btnShareTwo = findViewById(R.id.btn_share_two);
            titleBar = findViewById(R.id.title);
            // Only the right action dismisses.
            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {

                }

                @Override
                public void onTitleClick(View v) {

                }

                @Override
                public void onRightClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * T is inferred as unchecked at the call site and the cast is erased, so the original
         * Throwable is thrown without a throws clause; the method never returns.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
