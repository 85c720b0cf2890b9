/*
 * Copies a file byte for byte through a 4 KB buffer, creating or overwriting the target path.
 */
package com.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作
 */
public class FileUtils {

    /** 复制文件 oldPath 到 newPath；出错时只打印 */
    public static void copyFile(String oldPath, String newPath) {
        try (InputStream in = new FileInputStream(oldPath);
             OutputStream out = new FileOutputStream(newPath)) {
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 only at end of file; only len bytes are written because the last
            // read may fill part of the buffer, e.g. a 5000-byte file ends with a 904-byte write.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
