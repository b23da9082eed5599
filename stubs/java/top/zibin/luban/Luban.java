// Stands in for Luban (top.zibin.luban), which no registry serves in this API: shrinks images by BitmapFactory sampling and JPEG quality on a worker thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final int MAX_SIDE = 1280;

    private final Context mContext;
    private final List<File> mFiles = new ArrayList<>();
    private int mIgnoreKb = 100;
    private String mTargetDir;
    private OnCompressListener mCompressListener;
    private OnRenameListener mRenameListener;

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<File> files) {
        mFiles.addAll(files);
        return this;
    }

    /** Files of at most this many KB are passed on as they are. */
    public Luban ignoreBy(int kb) {
        mIgnoreKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        mTargetDir = dir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mCompressListener = listener;
        return this;
    }

    public Luban setRenameListener(OnRenameListener listener) {
        mRenameListener = listener;
        return this;
    }

    public void launch() {
        List<File> files = new ArrayList<>(mFiles);
        new Thread(() -> {
            for (File file : files) {
                post(() -> mCompressListener.onStart());
                try {
                    File result = file.length() <= mIgnoreKb * 1024L ? file : compress(file);
                    post(() -> mCompressListener.onSuccess(result));
                } catch (Throwable e) {
                    post(() -> mCompressListener.onError(e));
                }
            }
        }, "Luban").start();
    }

    private void post(Runnable callback) {
        if (mCompressListener != null) {
            HANDLER.post(callback);
        }
    }

    private File compress(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("不是图片: " + source);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        // The decoded bitmap is saved as it is, whereas Luban first turns JPEGs by their EXIF
        // orientation.
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("无法读取图片: " + source);
        }
        // Without a target folder, this stub writes straight into the app cache folder, where
        // Luban uses a luban_disk_cache subfolder of it.
        File dir = mTargetDir != null ? new File(mTargetDir) : mContext.getCacheDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法创建目录: " + dir);
        }
        String name = mRenameListener != null ? mRenameListener.rename(source.getAbsolutePath()) : null;
        File target = new File(dir, name != null && !name.isEmpty() ? name : System.currentTimeMillis() + ".jpg");
        // Written beside the target first, so a target equal to the source is replaced only once complete.
        File temp = new File(dir, target.getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        }
        bitmap.recycle();
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new IOException("无法写入: " + target);
        }
        return target;
    }
}
