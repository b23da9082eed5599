/*
 * Downloads a background, an illustration and a book cover on a worker thread, then composes them
 * on the main thread into one poster with fixed texts and shows it in img. The worker stores the
 * bitmaps in fields and sends an empty message only after all three loads finish; the handler then
 * reads those fields and calls combineBitmap. The static helpers stretch a bitmap to a fixed
 * square: 590 for the cover, 162 for a Base64 code image and 56 for an avatar.
 */
package com.bravavan.lwmorelink.module.ui.activity.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.datasource.ShareSource;
import com.bravavan.lwmorelink.common.other.AppConfig;

public class ShareNewActivity extends AppActivity {


    @BindView(R.id.img)
    ImageView img;

    /**
     * These are written by the download thread and read by handleMessage, which runs only after
     * that thread's message arrives.
     */
    public Bitmap bgBitmap;//背景图
    public Bitmap illustrationBitmap;//海报图
    public Bitmap imgCoverBitmap;//图书封面
    public Bitmap imgAppletBitmap;//小程序码
    private String imgCoverUrl = AppConfig.getHostUrl() + "9eab7708-b9e6-4218-8e53-a6ec8c7437a0334-鳄鱼爱上长颈鹿-鳄鱼爱上长颈鹿-封面.jpg?x-oss-process=image/resize,w_590";
    private String codeUrl = "";

    /**
     * Created in a field initializer on the main thread, so the no-argument Handler uses the main
     * looper and can touch img; the message's contents are ignored.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bitmap bitmap=combineBitmap(bgBitmap,illustrationBitmap,imgCoverBitmap,imgAppletBitmap,1);
            // If the background failed to load, combineBitmap returns null and img is cleared.
            img.setImageBitmap(bitmap);
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_new;

    }


    @Override
    protected void initView() {
        String illustration = ShareSource.getIllustration();
        String bg = ShareSource.getBg();
        // The images are downloaded off the main thread; the message has the handler compose them.
        new Thread(() -> {
            illustrationBitmap = ShareActivity.getBitmap(illustration);
            bgBitmap = ShareActivity.getBitmap(bg);
            // The cover is stretched to 590x590 before composing; a failed download stays null and
            // is left out of the poster.
            imgCoverBitmap = createCoverBitmap(ShareActivity.getBitmap(imgCoverUrl));
            handler.sendEmptyMessage(0);
        }).start();
    }

    /**
     * Returns null without a background; any other image that is null is left out. The canvas takes
     * the background's size, and everything else goes at fixed pixel positions. For example, the
     * illustration top sits at y=1122 and the caption baseline at y=1290, so a shorter background
     * crops them.
     */
    public Bitmap combineBitmap(Bitmap background, Bitmap illustration, Bitmap imgCover, Bitmap imgApplet, int type) {
        if (background == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        Log.d("屏幕高度", bgWidth + "----" + bgHeight + "");
        //整个画布大小
        Bitmap bitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        // Later draws paint over earlier ones, so the background goes first, and the code image,
        // drawn after the illustration, covers it where the two overlap.
        Canvas canvas = new Canvas(bitmap);
        //将背景图画进画布
        canvas.drawBitmap(background, 0, 0, null);
        //插图图画进画布
        if (illustration != null) {
            canvas.drawBitmap(illustration, 0, 1122, null);
        }
        //封面
        if (imgCover != null) {
            // A 590x590 cover placed at (80, 266) ends at y=856, so the title baseline at 908 sits
            // below it.
            canvas.drawBitmap(imgCover, 80, 266, null);
        }
        //小程序码
        if (imgApplet != null) {
            canvas.drawBitmap(imgApplet, 494, 1120, null);
        }
        //故事标题
        Paint titlePaint = new Paint();
        titlePaint.setColor(Color.BLACK);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setStrokeWidth(12F);
        titlePaint.setTextSize(30F);
        //划出文本的基线
        canvas.drawText("我爸爸+我妈妈", 80, 908, titlePaint);
//故事简介
        Paint introPaint = new Paint();
        introPaint.setColor(Color.parseColor("#999999"));
        introPaint.setStyle(Paint.Style.FILL);
        introPaint.setStrokeWidth(10F);
        introPaint.setTextSize(18F);
//划出文本的基线
        canvas.drawText("这是一句话简介这是一句话简介这是一句话简介这是一句话简介这是一句话简介", 80, 942, introPaint);
        //长按识别小程序码
        Paint hintPaint = new Paint();
        hintPaint.setColor(Color.parseColor("#595959"));
        hintPaint.setStyle(Paint.Style.FILL);
        hintPaint.setStrokeWidth(10F);
        hintPaint.setTextSize(18F);
        // A 162-pixel code from createAppletBitmap placed at (494, 1120) ends at y=1282, so this
        // baseline at 1290 puts the hint just under it, 6 pixels in from its left edge.
        canvas.drawText("长按识别小程序码", 500, 1290, hintPaint);
//邀
        Paint invitePaint = new Paint();
        invitePaint.setColor(Color.parseColor("#595959"));
        invitePaint.setStyle(Paint.Style.FILL);
        invitePaint.setStrokeWidth(12F);
        invitePaint.setTextSize(26F);
        canvas.drawText("某某某邀你一起阅读", 150, 1062, invitePaint);
        canvas.save();
        canvas.restore();

        return bitmap;
    }

    /**
     * 缩放图书封面，没有封面时返回 null
     */
    public static Bitmap createCoverBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        //增大/缩小插图
        int newW = 590;
        int newH = 590;
        //图片按比例缩放
        float scaleW = ((float) newW) / bmpWidth;
        // Separate x and y scales always give 590x590 whatever the shape: a 1180x885 cover scales
        // by 0.5 and about 0.667, so its aspect ratio changes.
        float scaleH = ((float) newH) / bmpHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);
        // The true flag filters while scaling, which smooths the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
    }

    /**
     * 解码 Base64 小程序码并缩放
     */
    public static Bitmap createAppletBitmap(String img) {
        // The string must be valid Base64 holding image bytes: Base64.decode throws
        // IllegalArgumentException otherwise, and decodeByteArray returns null for bytes it can't
        // decode, which makes getWidth throw.
        byte[] decodedString = Base64.decode(img, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        //增大/缩小插图
        int newW = 162;
        int newH = 162;
        //图片按比例缩放
        float scaleW = ((float) newW) / bmpWidth;
        float scaleH = ((float) newH) / bmpHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);
        return Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
    }

    /**
     * 设置用户头像
     */
    public static Bitmap createUserHeadBitmap(Bitmap bitmap) {
        // The bitmap must not be null; it is stretched to 56x56 in the same way.
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        //增大/缩小插图
        int newW = 56;
        int newH = 56;
        //图片按比例缩放
        float scaleW = ((float) newW) / bmpWidth;
        float scaleH = ((float) newH) / bmpHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);
        return Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds img through ShareNewActivity_ViewBinding using the window's decor view;
        // handleMessage needs img bound before the downloads finish.
        ButterKnife.bind(this);

    }
}
