/*
 * Builds share content for a book: it reads cover, title, subtitle, tips, code data, id and type
 * from the launching Intent, then either sends a mini-program card or renders a poster. Both paths
 * load images on a worker thread into Bitmap fields and post a Message whose arg1 selects the
 * branch in the main-thread handler, 0 for the card and 1 for the poster. The poster path draws
 * everything onto one canvas and writes it to a fixed PNG in the poster directory. Luban then
 * compresses that file back under the same name, and a dialog reloads it for sharing. release()
 * recycles the held bitmaps on resume and on destroy.
 */
package com.bravavan.lwmorelink.module.ui.activity.share;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.aop.Permissions;
import com.bravavan.lwmorelink.common.aop.SingleClick;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.contact.KeyContact;
import com.bravavan.lwmorelink.common.datasource.ShareSource;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.common.utils.WeChatUtils;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.bravavan.lwmorelink.module.ui.adapter.BookTipsAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.CircleImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Keeps the Intent extras as strings and the intermediate images as fields because the worker
 * threads fill them and the handler reads them later on the main thread.
 */
public class ShareActivity extends AppActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_share_friend)
    TextView tvShareFriend;
    @BindView(R.id.tv_generate_poster)
    TextView tvGeneratePoster;
    @BindView(R.id.img_cover)
    ImageView imgCover;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.card_view)
    CardView cardView;


    /**
     * path is only set by the share-friend click, just before sendFriend runs, and is read by the
     * handler's card branch.
     */
    private String imgCoverStr, titleStr, subTitle, tips, codeUrl, id, path, type;
    private Bitmap shareBitmap;

    /**
     * Filled by the worker in sharePoster, with imgCoverBitmap also set by sendFriend, and read in
     * the handler; any of them can be null after a failed download, and combineBitmap skips a null
     * illustration, cover or user head.
     */
    public Bitmap bgBitmap;
    public Bitmap illustrationBitmap;
    public Bitmap imgCoverBitmap;
    public Bitmap imgAppletBitmap;
    public Bitmap imgTipsBitmap;
    public Bitmap imgUserHeadBitmap;
    private BookTipsAdapter tipsAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    /**
     * Every argument becomes a string extra under the key initView reads back; codeUrl is treated
     * by createAppletBitmap as Base64 image data, and type "1" or "2" picks the name position on
     * the poster.
     */
    public static void start(Context context, String imgCover, String title, String subTitle, String tips, String codeUrl, String id, String type) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("imgCover", imgCover);
        intent.putExtra("title", title);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("tips", tips);
        intent.putExtra("codeUrl", codeUrl);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);

    }

    @Override
    protected void initView() {
        imgCoverStr = getIntent().getStringExtra("imgCover");
        titleStr = getIntent().getStringExtra("title");
        subTitle = getIntent().getStringExtra("subTitle");
        tips = getIntent().getStringExtra("tips");
        codeUrl = getIntent().getStringExtra("codeUrl");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        LoginInfoEntry userInfo = UserInfoSource.getUserInfo();
        // TextUtils.isEmpty covers both null and "", so either falls back to the username.
        tvNickName.setText(TextUtils.isEmpty(userInfo.getNick()) ? userInfo.getUsername() : userInfo.getNick());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal so the tips sit in a single row; that row is later captured by
        // getMagicDrawingCache and stretched to 328 x 28 for the poster.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        tipsAdapter = new BookTipsAdapter(this);
        recyclerView.setAdapter(tipsAdapter);
        UserInfoSource.getData(getContext());
        GlideUtils.setImageUrl(this, imgCover, imgCoverStr);
        GlideUtils.setImageUrl(this, userHead, userInfo.getHeadImg());

    }

    /**
     * Draws the poster onto a canvas the size of background and does nothing if background is
     * null. All offsets are fixed pixel positions, so the layout only lines up with a background of
     * the size they were chosen for.
     */
    public void combineBitmap(Bitmap background, Bitmap illustration, Bitmap cover, Bitmap applet, Bitmap tipsImage, Bitmap userHead, String type) {
        if (background == null) {
            return;
        }
        int w = background.getWidth();
        int h = background.getHeight();
        Log.d("屏幕高度", w + "----" + h);
        Bitmap resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // 新建canvas
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(background, 0, 0, null);
        // Later draws overlap earlier ones, so this order is the stacking order of the poster. An
        // image that did not download is left out.
        if (illustration != null) {
            canvas.drawBitmap(illustration, 0, 1122, null);
        }
        if (cover != null) {
            canvas.drawBitmap(cover, 80, 266, null);
        }

        // applet and tipsImage are drawn without a null check, so both must be present by this
        // point.
        canvas.drawBitmap(applet, 494, 1120, null);
        canvas.drawBitmap(tipsImage, 360, 988, null);
        if (userHead != null) {
            canvas.drawBitmap(userHead, 78, 1050, null);
        }
        Paint titlePaint = new Paint();
        titlePaint.setColor(Color.BLACK);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setAntiAlias(true);
        titlePaint.setStrokeWidth(12);
        titlePaint.setTextSize(30);
        // The title is drawn as a single unwrapped line with its baseline at y 908, so a long
        // title runs past the right edge instead of wrapping.
        canvas.drawText(titleStr, 80, 908, titlePaint);

        TextPaint textPaint = new TextPaint();
        if (!TextUtils.isEmpty(subTitle)) {
            textPaint.setColor(Color.parseColor("#999999"));
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAntiAlias(true);
            textPaint.setStrokeWidth(10);
            textPaint.setTextSize(18);
            // The wrap width w - 160 leaves 80 pixels on each side to match the x offset of 80; a
            // 750-wide background gives 590, the same width createCoverBitmap gives the cover.
            StaticLayout staticLayout = new StaticLayout(subTitle, textPaint, w - 160, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            // The translation is undone after the subtitle, so the texts below keep their places.
            canvas.save();
            canvas.translate(80, 930);
            staticLayout.draw(canvas);
            canvas.restore();
        }

        Paint hintPaint = new Paint();
        hintPaint.setColor(Color.parseColor("#595959"));
        hintPaint.setStyle(Paint.Style.FILL);
        hintPaint.setAntiAlias(true);
        hintPaint.setStrokeWidth(10);
        hintPaint.setTextSize(18);
        canvas.drawText("长按识别小程序码", 505, 1315, hintPaint);
        Paint namePaint = new Paint();
        namePaint.setColor(Color.parseColor("#595959"));
        namePaint.setStyle(Paint.Style.FILL);
        namePaint.setStrokeWidth(12);
        namePaint.setTextSize(26);
        namePaint.setAntiAlias(true);
        LoginInfoEntry userInfo = UserInfoSource.getUserInfo();
        // Because of operator precedence the invitation suffix is added only in the nickname
        // branch; when the nickname is empty the username is drawn alone.
        String nickName = TextUtils.isEmpty(userInfo.getNick()) ? userInfo.getUsername() : userInfo.getNick() + "\t\t邀你一起阅读";
        // Type "1" puts the name at x 160, right of the 56-pixel avatar drawn at x 78 (ending at
        // 134); type "2" puts it near the top, and any other type draws no name.
        if ("1".equals(type)) {
            canvas.drawText(nickName, 160, 1090, namePaint);/* 名字 */
        } else if ("2".equals(type)) {
            canvas.drawText(nickName, 70, 160, namePaint);/* 名字 */
        }
        canvas.save();
        canvas.restore();
        // Kept so release() can recycle it; the share dialog reads the saved file rather than this
        // field.
        shareBitmap = resultBitmap;
        // Writes the PNG on the main thread; compress() then rewrites it under the same name in
        // the same directory.
        File saveFile = saveImage(resultBitmap);
        // files is a field, so each poster adds one more entry to the list compress() loads.
        files.add(saveFile);
        compress();

    }

    @Override
    protected void initData() {
        // Splits on commas into one item each, and a string without a comma becomes a single item;
        // "a,b," gives [a, b] because split drops trailing empty strings. Null or empty tips leave
        // the adapter unchanged.
        if (!TextUtils.isEmpty(tips)) {
            List<String> strings = new ArrayList<>();
            if (tips.contains(",")) {
                String[] split = tips.split(",");
                for (int i = 0; i < split.length; i++) {
                    strings.add(split[i]);
                }
            } else {
                strings.add(tips);
            }
            tipsAdapter.setData(strings);

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @SingleClick
    @OnClick({R.id.tv_share_friend, R.id.tv_generate_poster})
    public void onViewClicked(View view) {
        // Type "1" selects the bookdetail2 page and any other type, null included, selects
        // bookdetail; for id 42 and type "1" the path is
        // pages/index/bookdetail2?id=42&isshare=1&from=android.
        switch (view.getId()) {
            case R.id.tv_share_friend:
                if ("1".equals(type)) {
                    path = "pages/index/bookdetail2?id=" + id + "&isshare=1&from=android";
                } else {
                    path = "pages/index/bookdetail?id=" + id + "&isshare=1&from=android";
                }
                sendFriend();
                break;
            case R.id.tv_generate_poster:
                sharePoster();
                break;
        }
    }

    /**
     * Shows the loading dialog, then loads and resizes the cover off the main thread and posts
     * arg1 0 so the handler hides the dialog and sends the card on the main thread.
     */
    private void sendFriend() {
        showDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A failed download gives null, which createCoverBitmap passes through, so the
                // card is then sent with a null thumbnail.
                imgCoverBitmap = createCoverBitmap(getBitmap(imgCoverStr));
                Message mMessage = new Message();
                mMessage.arg1 = 0;
                handler.sendMessage(mMessage);

            }
        }).start();

    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it runs on the
     * main thread's looper and the worker threads' messages are handled there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dispatches on arg1 rather than what, since arg1 is the only field the workers set.
            switch (msg.arg1) {
                case 1:
                    // Without its background no poster is made, so none is shown.
                    if (bgBitmap == null) {
                        hideDialog();
                        toast("海报生成失败");
                        break;
                    }
                    /* 合并图片*/
                    combineBitmap(bgBitmap, illustrationBitmap, imgCoverBitmap, imgAppletBitmap, imgTipsBitmap, imgUserHeadBitmap, type);
                    // Opens the dialog with the poster decoded from the saved file, not with
                    // shareBitmap.
                    shareBitmap();
                    break;
                case 0:
                    hideDialog();
                    WeChatUtils.getInstance(getContext()).sendApplets(path, titleStr, "", imgCoverBitmap);
                    break;
            }

        }
    };

    @Permissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    private void sharePoster() {
        // The two image URLs are read here on the main thread; the worker then prepares every
        // poster part in turn before posting arg1 1.
        showDialog();
        String bgUrl = ShareSource.getBg();
        String illustrationUrl = ShareSource.getIllustration();
        new Thread(new Runnable() {
            @Override
            public void run() {
                bgBitmap = getBitmap(bgUrl);
                illustrationBitmap = getBitmap(illustrationUrl);
                imgCoverBitmap = createCoverBitmap(getBitmap(imgCoverStr));
                // codeUrl must hold Base64 data that decodes to an image, because
                // createAppletBitmap uses the result without a null check.
                imgAppletBitmap = createAppletBitmap(codeUrl);
                LoginInfoEntry userInfo = UserInfoSource.getUserInfo();
                // With no head image URL the bundled default avatar is used; both branches cut a
                // 56-pixel circle, the size the poster offsets assume.
                if (TextUtils.isEmpty(userInfo.getHeadImg())) {
                    Bitmap userHead = BitmapFactory.decodeResource(getResources(), R.mipmap.head_default, null);
                    imgUserHeadBitmap = createUserHeadBitmap(userHead, 56);
                } else {
                    Bitmap userHead = getBitmap(userInfo.getHeadImg());
                    imgUserHeadBitmap = createUserHeadBitmap(userHead, 56);
                }
                // Captures the tips row as currently laid out and stretches it to 328 x 28.
                imgTipsBitmap = createTipsBitmap(getMagicDrawingCache(ShareActivity.this, recyclerView, false));
                Message mMessage = new Message();
                mMessage.arg1 = 1;
                handler.sendMessage(mMessage);
            }
        }).start();
    }

    /**
     * Opens the URL, decodes the stream and returns null on any exception, including a null or
     * malformed URL, so callers test for null instead of catching; BitmapFactory also yields null
     * for data that is not an image.
     */
    public static Bitmap getBitmap(String url) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    @Override
    protected void onDestroy() {
        // Each getLocalHostBitmap call decodes a new bitmap from the saved file, so the check and
        // the recycle may touch separate decodes.
        super.onDestroy();
        release();
        HawkUtil.getInstance().remove(HawkUtil.saveHb);
        if (getLocalHostBitmap() != null && !getLocalHostBitmap().isRecycled()) {
            getLocalHostBitmap().recycle();
        }
    }

    /**
     * Recycles each non-null, unrecycled bitmap field and nulls it, so later calls skip fields
     * already cleared.
     */
    private void release() {
        if (null != imgCoverBitmap && !imgCoverBitmap.isRecycled()) {
            imgCoverBitmap.recycle();
            imgCoverBitmap = null;
        }
        if (null != shareBitmap && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        if (null != bgBitmap && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
            bgBitmap = null;
        }
        if (null != illustrationBitmap && !illustrationBitmap.isRecycled()) {
            illustrationBitmap.recycle();
            illustrationBitmap = null;
        }
        if (null != imgAppletBitmap && !imgAppletBitmap.isRecycled()) {
            imgAppletBitmap.recycle();
            imgAppletBitmap = null;
        }
        if (null != imgTipsBitmap && !imgTipsBitmap.isRecycled()) {
            imgTipsBitmap.recycle();
            imgTipsBitmap = null;
        }
        if (null != imgUserHeadBitmap && !imgUserHeadBitmap.isRecycled()) {
            imgUserHeadBitmap.recycle();
            imgUserHeadBitmap = null;
        }
    }

    /**
     * Returns null for a null input. Otherwise it stretches to exactly 590 x 590 without keeping
     * the aspect ratio. For example, 1180 x 800 scales by 0.5 horizontally and 0.7375 vertically.
     */
    public static Bitmap createCoverBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例  
        float scaleWidth = 590f / width;
        float scaleHeight = 590f / height;
        // 取得想要缩放的matrix参数  
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片  
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Decodes with the default Base64 flags and stretches the result to 162 x 162; a 430 x 430
     * code scales by about 0.377 on both axes.
     */
    public static Bitmap createAppletBitmap(String bitmapBase64) {
        byte[] bytes = Base64.decode(bitmapBase64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = 162f / width;
        float scaleHeight = 162f / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Returns null for null input; otherwise the source fills a size x size ARGB bitmap through a
     * shader, and only a centred circle of radius size/2 is painted, leaving the corners
     * transparent. The shader matrix maps the source onto 56 x 56 whatever size is, so it fills
     * the circle only for size 56, which both callers pass; a 112 x 80 source scales by 0.5 and
     * 0.7.
     */
    private Bitmap createUserHeadBitmap(Bitmap bitmap, int size) {
        if (bitmap == null) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int bitmapMinSize = bitmapWidth < bitmapHeight ? bitmapWidth : bitmapHeight;
        Log.d("WJX", bitmapMinSize + " ");
        Bitmap newBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        float scale = 1f;
        if (bitmapMinSize != 0) {
            scale = ((size / bitmapMinSize));
        }
        scale = bitmapMinSize / size;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setScale(56f / bitmap.getWidth(), 56f / bitmap.getHeight());
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);

        canvas.scale(scale, scale, (float) (size / 2) / 0, size / 2f);
        // The source is recycled here, so callers must not use it after this call.
        bitmap.recycle();
        return newBitmap;
    }


    /**
     * Stretches to 328 x 28 without keeping the aspect ratio, so a 656 x 56 capture scales by 0.5
     * on both axes; the input must be non-null.
     */
    public static Bitmap createTipsBitmap(Bitmap bitmap) {
        // 计算缩放比例
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = 328f / width;
        float scaleHeight = 28f / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Renders the view into a bitmap cached on the view's tags and reuses that bitmap while its
     * size still matches the view. A view whose width plus height is 0 is first measured
     * unspecified and laid out at its measured size so that it has dimensions to draw.
     */
    public static Bitmap getMagicDrawingCache(Context context, final View view, boolean quickCache) {
        Bitmap bitmap = (Bitmap) view.getTag(R.id.cacheBitmapKey);
        Boolean isDirty = (Boolean) view.getTag(R.id.cacheBitmapDirtyKey);
        if ((view.getWidth() + view.getHeight()) == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        int width = view.getWidth();
        int height = view.getHeight();
        boolean cacheSizeAvailable;
        if (bitmap != null && bitmap.getWidth() == width && bitmap.getHeight() == height) {
            cacheSizeAvailable = true;
        } else {
            cacheSizeAvailable = false;
        }

        // On a size mismatch the old cache is recycled and replaced, and the new bitmap is marked
        // dirty so it gets drawn.
        if (!cacheSizeAvailable) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            view.setTag(R.id.cacheBitmapKey, bitmap);
            isDirty = true;
        }
        // When quickCache is false this always redraws, whatever the dirty flag says.
        if (isDirty || !quickCache) {
            // Clearing to transparent and then filling white gives the capture an opaque white
            // background behind the view's own pixels.
            bitmap.eraseColor(context.getResources().getColor(android.R.color.transparent));
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            view.draw(canvas);
            // Marks the cache clean so a later call with quickCache true can return it without
            // redrawing.
            view.setTag(R.id.cacheBitmapDirtyKey, false);
        }
        return bitmap;
    }

    public static File saveImage(Bitmap bmp) {
        // Only the last directory level is created, since mkdir, unlike mkdirs, makes no missing
        // parents.
        File dir = new File(KeyContact.poster_path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Always the same name, so each poster overwrites the previous one; the File is returned
        // even when writing failed.
        File posterFile = new File(dir, "initPoster.png");
        FileOutputStream fileOutputStream = null;
        try {
            // 由文件得到输出流
            fileOutputStream = new FileOutputStream(posterFile);
            // 压缩图片
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return posterFile;
    }

    List<File> files = new ArrayList<>();

    private void compress() {
        // The rename listener forces the output name to initPoster.png in the same target
        // directory, so the compressed image replaces the file saveImage wrote.
        Luban.with(ShareActivity.this)
                .load(files)                     //传人要压缩的图片列表
                .ignoreBy(100)                  //设置忽略压缩
                .setTargetDir(KeyContact.poster_path)                        //设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        hideDialog();
                        Log.d("文件路径", file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用

                    }
                })
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        return "initPoster.png";
                    }
                }).launch();
    }

    private void shareBitmap() {
        // The listener passes share value 0 or 1 straight through as the second argument of
        // sendImageToWeiXin; any other value does nothing.
        new PosterDialog.Builder(getContext())
                .setId(id)
                .setBitmap(getLocalHostBitmap())
                .setListener(share -> {
                    switch (share) {
                        case 0:
                            WeChatUtils.getInstance(getContext()).sendImageToWeiXin(getLocalHostBitmap(), 0);
                            break;
                        case 1:
                            WeChatUtils.getInstance(getContext()).sendImageToWeiXin(getLocalHostBitmap(), 1);
                            break;
                    }
                }).show();
    }

    private File getFile() {
        // Joins directory and name by plain concatenation, so poster_path must end with a
        // separator for this to match the file saveImage wrote.
        return new File(KeyContact.poster_path + "initPoster.png");
    }

    private Bitmap getLocalHostBitmap() {
        // Each call decodes the file again and returns a new bitmap; null when the file is missing
        // or unreadable.
        return BitmapFactory.decodeFile(getFile().getAbsolutePath(), getBitmapOption(1));
    }

    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        // Requests garbage collection before each decode; inSampleSize 1 keeps full resolution,
        // whereas 2 would halve each dimension.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show as well, when every field is still null, and again on each return
        // to this screen.
        release();
    }
}
