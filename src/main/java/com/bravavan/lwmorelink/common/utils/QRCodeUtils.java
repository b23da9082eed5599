/*
 * Writes a bitmap to an image file. saveImageToGallery tries the poster directory first, then the
 * app's external pictures directory. save() creates the directory if needed and encodes the file.
 */
package com.bravavan.lwmorelink.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.bravavan.lwmorelink.common.contact.KeyContact;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class QRCodeUtils {

    /**
     * 把图片存到 KeyContact.poster_path，不可写时存到应用的外部图片目录；提示并返回是否成功
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        // A recycled bitmap cannot be compressed, so it fails before any file is touched.
        if (bitmap == null || bitmap.isRecycled()) {
            ToastUtils.show("保存失败");
            return false;
        }
        File file = save(new File(KeyContact.poster_path), bitmap, fileName);
        if (file == null && context != null) {
            // getExternalFilesDir can return null, which save() treats as a failure.
            file = save(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), bitmap, fileName);
        }
        ToastUtils.show(file != null ? "图片已保存" : "保存失败");
        return file != null;
    }

    private static File save(File dir, Bitmap bitmap, String fileName) {
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return null;
        }
        File file = new File(dir, fileName);
        // Names ending in .jpg or .jpeg, in any case, are written as JPEG; all others are written
        // as PNG. Both use quality 100.
        Bitmap.CompressFormat format = fileName.toLowerCase().matches(".*\\.jpe?g") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
