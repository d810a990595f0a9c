package app.common;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import net.lingala.zip4j.exception.ZipException;

import wc.p_2;

public class ZipUtils {

    /**
     * A non-null zipFilePwd is used as the output path as given. Otherwise the archive goes beside
     * the source: /a/b/report.txt gives /a/b/report.zip and directory /a/b/logs gives
     * /a/b/logs.zip. A name with no dot is kept whole. ".profile" gives ".zip".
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

    /**
     * A trailing separator marks outPath as a directory. Otherwise the part before the last
     * separator is created, so outPath must contain a separator.
     */
    public static void ensureParentDir(String outPath) {
        File filePath;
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
     * When isSubPath is false, the directory's direct children go to b as a list before the
     * directory itself goes to c.
     */
    public static void zipFiles(String path, String zipFilePwd, boolean isSubPath, String pwd) {
        File fileOrDir = new File(path);
        String zipName = resolveZipPath(fileOrDir, zipFilePwd);
        p_2 zipParameters = new p_2();
        zipParameters.x(8);
        zipParameters.w(5);
        // Encryption settings are applied only when pwd is non-null.
        if (pwd != null) {
            zipParameters.z(true);
            zipParameters.A(0);
            zipParameters.E(pwd.toCharArray());
        }
        try {
            qc.c_2 zipFile = new qc.c_2(zipName);
            if (fileOrDir.isDirectory()) {
                if (!isSubPath) {
                    File[] file = fileOrDir.listFiles();
                    ArrayList<File> fileList = new ArrayList<File>();
                    Collections.addAll(fileList, file);
                    zipFile.b(fileList, zipParameters);
                }
                zipFile.c(fileOrDir, zipParameters);
            } else {
                zipFile.a(fileOrDir, zipParameters);
            }
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }

    /**
     * The name comes from path even when path is not a directory. alarmPath is added only when it
     * is non-empty and a directory.
     */
    public static void zipFolders(String path, String alarmPath, String zipFilePwd, String encryptPwd) {
        File fileOrDir = new File(path);

        String zipName = resolveZipPath(fileOrDir, zipFilePwd);
        p_2 zipParameters = new p_2();
        zipParameters.x(8);
        zipParameters.w(5);
        if (encryptPwd != null) {
            zipParameters.z(true);
            zipParameters.A(0);
            zipParameters.E(encryptPwd.toCharArray());
        }
        try {
            qc.c_2 zipFile = new qc.c_2(zipName);
            if (fileOrDir.isDirectory()) {
                zipFile.c(fileOrDir, zipParameters);
            }
            if (!TextUtils.isEmpty(alarmPath)) {
                File alarmFolder = new File(alarmPath);
                if (alarmFolder.isDirectory()) {
                    zipFile.c(alarmFolder, zipParameters);
                }
            }
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }

    /**
     * The output name is derived from file1. Returns null when zipping fails.
     */
    public static String zipTwoFiles(String file1Path, String file2Path, String zipFilePwd, String encryptPwd) {
        File file1 = new File(file1Path);
        File file2 = new File(file2Path);
        String zipName = resolveZipPath(file1, zipFilePwd);
        p_2 zipParameters = new p_2();
        zipParameters.x(8);
        zipParameters.w(5);
        if (encryptPwd != null) {
            zipParameters.z(true);
            zipParameters.A(0);
            zipParameters.E(encryptPwd.toCharArray());
        }
        try {
            qc.c_2 zipFile = new qc.c_2(zipName);
            zipFile.a(file1, zipParameters);
            zipFile.a(file2, zipParameters);
            return zipName;
        } catch (ZipException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the other methods this one is per instance and throws instead of logging. decodePwd
     * must be non-null whenever E() is true.
     */
    public void unzipFile(File zipFile, String outPath, String decodePwd) throws ZipException {
        qc.c_2 zFile = new qc.c_2(zipFile);
        // 首先判断是否是合法的压缩文件
        if (zFile.H()) {
            File destDir = new File(outPath);
            if (destDir.isDirectory() && !destDir.exists()) {
                destDir.mkdirs();
            }
            if (zFile.E()) {
                zFile.P(decodePwd.toCharArray());
            }
            // 解压所有文件
            zFile.o(outPath);
        } else {
            throw new ZipException("压缩文件不合法，可能已经损坏！");
        }
    }

}
