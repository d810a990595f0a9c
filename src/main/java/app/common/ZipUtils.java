/*
 * Builds zip archives with zip4j, using DEFLATE at normal level and standard zip encryption when a
 * password is given, and extracts them. The static methods share resolveZipPath to pick the
 * archive path and catch ZipException by printing it, while the instance method unzipFile lets it
 * propagate.
 */
package app.common;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public class ZipUtils {

    /**
     * When zipFilePwd is non-null it is returned unchanged as the archive path; otherwise the
     * archive sits beside the source. For example, directory /a/dir gives /a/dir.zip, file
     * /a/clip.mp4 gives /a/clip.zip, and a file name with no dot is kept whole.
     */
    public static String resolveZipPath(File fileOrDir, String zipFilePwd) {
        String zipName = zipFilePwd;
        if (zipName == null) {
            if (fileOrDir.isDirectory()) {
                zipName = fileOrDir.getParent() + File.separator + fileOrDir.getName() + ".zip";
            } else {
                String name = fileOrDir.getName();
                int dotIndex = name.lastIndexOf(".");
                String fileName = dotIndex >= 0 ? name.substring(0, dotIndex) : name;
                zipName = fileOrDir.getParent() + File.separator + fileName + ".zip";
            }
        }
        return zipName;
    }

    public static void ensureParentDir(String outPath) {
        File filePath;
        // A trailing separator means outPath is already the directory; otherwise the part before
        // the last separator is used, so outPath must contain a separator or substring receives -1
        // and throws.
        if (outPath.endsWith(File.separator)) {
            filePath = new File(outPath);
        } else {
            filePath = new File(outPath.substring(0, outPath.lastIndexOf(File.separator)));
        }
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
    }

    /**
     * When isSubPath is false, the directory's direct children go to addFiles as a list, at the
     * archive's root; otherwise the directory itself goes to addFolder.
     */
    public static void zipFiles(String path, String zipFilePwd, boolean isSubPath, String pwd) {
        File fileOrDir = new File(path);
        String zipName = resolveZipPath(fileOrDir, zipFilePwd);
        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(CompressionMethod.DEFLATE);
        zipParameters.setCompressionLevel(CompressionLevel.NORMAL);
        // A null pwd leaves encryption off and opens the archive without a password; the other
        // static methods follow the same rule with encryptPwd.
        if (pwd != null) {
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        }
        try {
            ZipFile zipFile = new ZipFile(zipName, pwd != null ? pwd.toCharArray() : null);
            // A plain file is added on its own whatever isSubPath is.
            if (fileOrDir.isDirectory()) {
                if (!isSubPath) {
                    File[] file = fileOrDir.listFiles();
                    ArrayList<File> fileList = new ArrayList<File>();
                    Collections.addAll(fileList, file);
                    zipFile.addFiles(fileList, zipParameters);
                } else {
                    zipFile.addFolder(fileOrDir, zipParameters);
                }
            } else {
                zipFile.addFile(fileOrDir, zipParameters);
            }
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }

    public static void zipFolders(String path, String alarmPath, String zipFilePwd, String encryptPwd) {
        File fileOrDir = new File(path);

        String zipName = resolveZipPath(fileOrDir, zipFilePwd);
        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(CompressionMethod.DEFLATE);
        zipParameters.setCompressionLevel(CompressionLevel.NORMAL);
        if (encryptPwd != null) {
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        }
        try {
            ZipFile zipFile = new ZipFile(zipName, encryptPwd != null ? encryptPwd.toCharArray() : null);
            if (fileOrDir.isDirectory()) {
                // Each folder is added under its own name; when path is not a directory, only the
                // alarm folder, if any, goes in.
                zipFile.addFolder(fileOrDir, zipParameters);
            }
            // A null or empty alarmPath, or one that is not a directory, is skipped.
            if (!TextUtils.isEmpty(alarmPath)) {
                File alarmFolder = new File(alarmPath);
                if (alarmFolder.isDirectory()) {
                    zipFile.addFolder(alarmFolder, zipParameters);
                }
            }
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }

    public static String zipTwoFiles(String file1Path, String file2Path, String zipFilePwd, String encryptPwd) {
        File file1 = new File(file1Path);
        File file2 = new File(file2Path);
        // The archive is named after file1 unless zipFilePwd gives a path; the returned path lets
        // callers find the archive, and null signals a ZipException.
        String zipName = resolveZipPath(file1, zipFilePwd);
        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(CompressionMethod.DEFLATE);
        zipParameters.setCompressionLevel(CompressionLevel.NORMAL);
        if (encryptPwd != null) {
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        }
        try {
            ZipFile zipFile = new ZipFile(zipName, encryptPwd != null ? encryptPwd.toCharArray() : null);
            zipFile.addFile(file1, zipParameters);
            zipFile.addFile(file2, zipParameters);
            return zipName;
        } catch (ZipException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the other methods this one is per instance and throws instead of logging. decodePwd
     * must be non-null whenever isEncrypted() is true.
     */
    public void unzipFile(File zipFile, String outPath, String decodePwd) throws ZipException {
        ZipFile zFile = new ZipFile(zipFile);
        // 首先判断是否是合法的压缩文件
        if (zFile.isValidZipFile()) {
            File destDir = new File(outPath);
            if (destDir.isDirectory() && !destDir.exists()) {
                destDir.mkdirs();
            }
            if (zFile.isEncrypted()) {
                zFile.setPassword(decodePwd.toCharArray());
            }
            // 解压所有文件
            zFile.extractAll(outPath);
        } else {
            throw new ZipException("压缩文件不合法，可能已经损坏！");
        }
    }

}
