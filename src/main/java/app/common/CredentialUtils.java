/*
 * Builds request tokens by hex-encoding the account, umid and password and hashing the result with
 * HashUtil, and wraps PasswordEncryptor for password encryption.
 */
package app.common;

import app.client.HashUtil;

public class CredentialUtils {
    public static String appKey = "NzT9WYT9D9OmPTzbQnD6BPJd";

    /**
     * 生成用户请求的token
     *
     * @param userAccount  账号
     * @param userPassword 密码
     * @param umid         id
     */
    public static String createToken(String userAccount, String userPassword, String umid) {
        String tokenHex = "";
        try {
            // The order is account, then umid, then password; any exception, including a null
            // argument reaching toHex, makes the method return an empty string.
            tokenHex = toHex(userAccount) + toHex(umid) + toHex(userPassword);

            String token = HashUtil.hash(tokenHex);
            return token;
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 加密密码
     */
    public static String encryptPassword(String userPassword, String userAccount) {
        String encryptPwd = PasswordEncryptor.encrypt(userPassword, userAccount);
        return encryptPwd;
    }


    public static String toHex(String s) {
        char[] data = "0123456789abcdef".toCharArray();
        StringBuilder builder = new StringBuilder("");
        byte[] bs = s.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++) {
            // The 0x0f0 mask drops sign extension from negative bytes, so each byte becomes two
            // lowercase digits; for example, "ab" gives bytes 0x61 and 0x62 and the result "6162".
            bit = (bs[i] & 0x0f0) >> 4;
            builder.append(data[bit]);
            bit = bs[i] & 0x0f;
            builder.append(data[bit]);
        }

        return builder.toString().trim();
    }
}
