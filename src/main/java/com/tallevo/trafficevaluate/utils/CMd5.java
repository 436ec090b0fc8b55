/*
 * Hashes strings with MD5, either as a 32-character lowercase hex string of the GBK bytes or as
 * the raw 16-byte digest of the UTF-8 bytes, and wraps Android Base64 for string encoding and
 * decoding. Because the two MD5 methods encode text differently, a string with non-ASCII
 * characters can give different digests from each.
 */
package com.tallevo.trafficevaluate.utils;

import android.util.Base64;

import java.security.MessageDigest;

public class CMd5 {
	// 16进制方式输出
	public static final String MD5(String s){    
         
        char hexDigits[] = { '0', '1', '2', '3',    
                             '4', '5', '6', '7',    
                             '8', '9', 'a', 'b',    
                             'c', 'd', 'e', 'f' };    
         
        try {    
            // Any failure inside the try, such as an unsupported charset, returns null instead of
            // throwing.
            byte[] btInput = s.getBytes("GBK");    
            // 获得MD5摘要算法的 MessageDigest 对象    
            MessageDigest mdInst = MessageDigest.getInstance("MD5");    
            // 使用指定的字节更新摘要    
            mdInst.update(btInput);    
            // 获得摘要    
            byte[] md = mdInst.digest();    
            // 把摘要转换成十六进制的字符串形式    
            int j = md.length;    
            char str[] = new char[j * 2];    
            int k = 0;    
            for (int i = 0; i < j; i++) {    
                // byte0 is sign-extended before the shift, and the mask keeps only the wanted
                // nibble: byte 0xA5 (-91) becomes 0x0FFFFFFA after >>> 4, is masked to 0xA, and
                // yields "a5".
                byte byte0 = md[i];    
                //每个字节转成两个十六进制字符，先高4位后低4位
                str[k++] = hexDigits[byte0 >>> 4 & 0xf]; 
                str[k++] = hexDigits[byte0 & 0xf];
            }    
            return new String(str);    
        } catch (Exception e) {    
        	return null;    
        }    
    } 
	
	//二进制返回出去
	public static byte[] GetByteForMD5(String strForEnc)
	{
		MessageDigest md5 =null;  
        try 
        {  
            // Returns the 16 raw digest bytes of the UTF-8 text, not a hex string.
            md5 = MessageDigest.getInstance("MD5");  
            md5.reset();  
            md5.update(strForEnc.getBytes("UTF-8"));  
              
        } 
       catch (Exception e) 
        {
        	e.printStackTrace(); 
        }
        return md5.digest();  	
	}
	
	
	
    /**
     * BASE64解码
     * @param key
     * @return
     */
    public static String decryptBASE64(String key) {  
        // The decoded bytes become text in the platform default charset, the same charset
        // encodeBASE64 uses.
        return new String(Base64.decode(key,Base64.DEFAULT));  
    }
   
    /**
     * BASE64编码
     * @param key
     * @return
     */
    public static  String encodeBASE64(String key) {
    	// getBytes uses the platform default charset, and the DEFAULT flag lets the encoder add
    	// line breaks to the output.
    	return  Base64.encodeToString(key.getBytes(), Base64.DEFAULT);
    }

}
