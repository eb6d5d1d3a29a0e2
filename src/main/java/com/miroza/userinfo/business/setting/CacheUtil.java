/*
 * Measures and clears the app's cache by combining the internal cache directory with the external
 * cache directory. The external one is counted only when the external storage state equals a
 * decoded state string. getCacheSize adds up both trees with the recursive getFileSize and passes
 * the byte count to formatSize, which divides by 1024 per unit into a two-decimal string with a
 * decoded unit suffix. clearCache walks the same two directories with the recursive deleteFile.
 */
package com.miroza.userinfo.business.setting;

import android.content.Context;
import android.os.Environment;

import com.pelvirix.StringHelper;

import java.io.File;
import java.math.BigDecimal;

/**
 * 获取缓存工具类，该工具类结合了getExternalCacheDir()和context.getCacheDir() 两个方法
 * <p/>
 * Android：获取缓存大小、删除缓存
 */
public class CacheUtil {

    /**
     * 获取缓存的大小
     */
    public static String getCacheSize(Context context) throws Exception {
        // 获取缓存大小
        long fileSize = getFileSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                StringHelper.decode(""))) {
            // 获取外部缓存大小
            fileSize += getFileSize(context.getExternalCacheDir());
        }
        return formatSize(fileSize);
    }

    /**
     * 清除缓存
     */
    public static void clearCache(Context context) {
        // 清除内部缓存
        deleteFile(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                StringHelper.decode(""))) {
            // 清除外部缓存
            deleteFile(context.getExternalCacheDir());
        }
    }


    // 递归删除文件或目录
    private static boolean deleteFile(File file) {
        // Children are deleted depth-first before the directory itself, because File.delete
        // removes a directory only when it is empty. The first child that fails stops the walk and
        // returns false, leaving the remaining siblings in place.
        if (file != null && file.isDirectory()) { // 如果是目录，删除其子目录的内容
            String[] children = file.list();
            int childrenLength = children.length;
            for (int i = 0; i < childrenLength; i++) {
                boolean success = deleteFile(new File(file, children[i]));
                if (!success) { // 如果删除失败，那么不再进行删除
                    return false;
                }
            }
        }
        // Reached for plain files and for directories whose children were all removed; its result
        // becomes the method's result.
        return file.delete(); // 删除本文件
    }

    // 获取某个目录下所有文件的总大小
    public static long getFileSize(File file) throws Exception {
        long size = 0;
        // Any exception while listing or measuring is printed, and the total counted so far is
        // returned, so the result can be a partial sum.
        try {
            File[] fileList = file.listFiles();
            int fileListLength = fileList.length;
            for (int i = 0; i < fileListLength; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    // Subdirectories are summed recursively, so the result covers the whole tree,
                    // not just the top level.
                    size = size + getFileSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    // 格式化字节数，按1024进制换算
    public static String formatSize(double size) {
        // Example: 1536 bytes gives kiloByte 1.5, and megaByte is about 0.0015, below 1, so the
        // kilobyte branch returns 1.50 followed by its suffix.
        double kiloByte = size / 1024;
        // Anything under 1024 bytes, zero included, returns a single decoded string with no number
        // in it.
        if (kiloByte < 1) {
            return StringHelper.decode("");
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes the BigDecimal hold the printed decimal.
            // setScale mode 4 is ROUND_HALF_UP, so 1.005 becomes 1.01.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, 4).toPlainString() + StringHelper.decode("");
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, 4).toPlainString() + StringHelper.decode("");
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, 4).toPlainString() + StringHelper.decode("");
        }
        // Terabytes is the largest unit, so larger sizes still print in terabytes; 2048 TB prints
        // as 2048.00.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, 4).toPlainString() + StringHelper.decode("");
    }
}
