/*
 * Writes a Bitmap, encoded as JPEG, or raw bytes to a file and returns the written path, or "" on
 * any failure. The Bitmap overloads chain down to the byte-array saveFile, which picks a
 * directory, creates it, writes the buffer and reports the path only after the stream closes
 * without error.
 */
package com.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * FileUtil
 */
public class FileUtilcll
{
    /**
     * 将Bitmap保存于本地SD卡存储
     *
     * @param mContext
     * @param path
     * @param bit
     */
    public static String saveFile(Context mContext, String path, Bitmap bit)
    {
        // The caller's path argument becomes the file name and the directory is "", so the byte
        // version falls back to a timestamped folder.
        return saveFile(mContext, "", path, bit);
    }

    /**
     * 将Bitmap保存于本地SD卡存储
     *
     * @param mContext
     * @param path
     * @param fileName
     * @param bit
     */
    public static String saveFile(Context mContext, String path
            , String fileName, Bitmap bit)
    {
        return saveFile(mContext, path, fileName, bitmapToBytes(bit));
    }

    /**
     * 将Bitmap装化为Byte数组
     *
     * @param bitmap
     * @return
     */
    public static byte[] bitmapToBytes(Bitmap bitmap)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, and JPEG keeps no alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 参数1为图片格式，2为图片质量，3为输出流
        return baos.toByteArray();
    }

    /**
     * 将字节数据保存于本地SD卡存储
     *
     * @param mContext
     * @param path
     * @param fileName
     * @param buffer
     */
    public static String saveFile(Context mContext, String path
            , String fileName, byte[] buffer)
    {
        String res = "";
        // The pattern gives 14 digits, year down to second, so two saves within the same second
        // share one folder.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String nowTime = simpleDateFormat.format(new Date());
        FileOutputStream bos = null;
        String filePath;
        try
        {
            // A null or blank directory becomes a folder named cxs on external storage with the
            // timestamp as a subfolder.
            if (path == null || path.trim().length() == 0)
            {
                path = Environment.getExternalStorageDirectory() + "/cxs/" + nowTime + "/";
            }

            File dirs = new File(path);
            if (!dirs.exists())
            {
                // The result of mkdirs is not checked; if the folder is missing, the
                // FileOutputStream constructor throws and the method returns "".
                dirs.mkdirs();
            }
            // Appending "" turns a null file name into the literal name "null" rather than
            // throwing.
            filePath = new File(path, fileName + "").getPath();
            File file = new File(path, fileName + "");
            bos = new FileOutputStream(file);
            bos.write(buffer);
        }
        catch (Exception e)
        {
            // The stream is closed only when it was opened, and the method returns the empty res.
            if (bos != null)
            {
                try
                {
                    bos.close();
                } catch (IOException e1)
                {
                }
            }
            return res;
        }

        // 只有写入并成功关闭后才返回文件路径
        try
        {
            // The path is assigned only after close succeeds, so a failed flush still yields "".
            bos.close();
            res = filePath;
        } catch (IOException e)
        {
        }

        return res;
    }
}
