/*
 * Helpers for the RC4 stream cipher, built on the one rc4Crypt routine. The string methods add
 * Base64 handling: encry_RC4_string encrypts and then Base64-encodes, and decry_RC4(String, key)
 * Base64-decodes and then decrypts. Text becomes bytes and bytes become text with the platform
 * default charset. RC4 XORs the data with a keystream drawn from the key, so encrypting and
 * decrypting are the same operation, and running the output through again with the same key gives
 * back the input.
 */
package com.tallevo.trafficevaluate.utils;

import android.util.Base64;

public class CRC4 {

	public static String decry_RC4(String aInput, String aKey) {
		String data;
		if (aInput != null && aKey != null) {
			byte[] bytes = Base64.decode(aInput, Base64.DEFAULT);

			byte[] decry_RC4 = rc4Crypt(bytes, aKey);

			// The decrypted bytes are read with the default charset, so they must match how the
			// plaintext was encoded.
			data = new String(decry_RC4);
		} else
			return null;

		return data;

	}

	public static String decry_RC4(byte[] aInput, String aKey) {
		if (aInput != null && aKey != null) {
			byte[] decry_RC4 = rc4Crypt(aInput, aKey);
			return new String(decry_RC4);

		} else
			return null;

	}

	public static byte[] decry_RC4_byte(String data, String aKey) {

		return rc4Crypt(data.getBytes(), aKey);
	}

	public static byte[] decry_RC4_byte(byte[] data, String aKey) {

		return rc4Crypt(data, aKey);
	}

	public static byte[] encry_RC4_byte(String aInput, String aKey) {
		if (aInput != null && aKey != null) {

			byte[] data = rc4Crypt(aInput.getBytes(), aKey);
			return data;
		} else
			return null;

	}

	public static String encry_RC4_string(String aInput, String aKey) {

		if (aInput != null && aKey != null) {
			
			byte[] data = encry_RC4_byte(aInput, aKey);
			String string = Base64.encodeToString(data,
					Base64.DEFAULT);
			return string;
		} else
			return null;
	}

	// CRC4加密
	private static byte[] rc4Crypt(byte[] aInput, String aKey) {
		// Key scheduling: S starts as the identity 0..255, and each i is swapped with j, where j
		// adds the current key byte (k cycles through the key) and S[i]; the & 255 keeps j in
		// range and treats key bytes as unsigned.
		byte[] iK = aKey.getBytes();
		int[] iS = new int[256];

		for (int i = 0; i < 256; i++)
			iS[i] = i;

		if (iK != null && iK.length != 0) {
			int j = 0;
			int k = 0;

			for (int i = 0; i < 256; i++) {
				j = (j + (iK[k] & 255) + iS[i]) & 255;
				int tmp = iS[i];
				iS[i] = iS[j];
				iS[j] = tmp;
				k = (k + 1) % iK.length;
			}
		} else {
			// an empty key leaves no state table
			iS = null;
		}

		int i = 0;
		int j = 0;
		byte[] iInputChar = aInput;
		byte iCipherBuf[] = new byte[aInput.length];
		// Each call builds its own table, so every call restarts the keystream from the first
		// byte; per input byte, i advances, j adds S[i], the two entries swap, and the input is
		// XORed with S[(S[i]+S[j]) & 255].
		for (int x = 0; x < iInputChar.length; x++) {
			i = (i + 1) & 255;
			j = (j + iS[i]) & 255;
			int tmp = iS[i];
			iS[i] = iS[j];
			iS[j] = tmp;
			int t = (iS[i] + iS[j]) & 255;
			iCipherBuf[x] = (byte) (iInputChar[x] ^ iS[t]);

		}

		return iCipherBuf;

	}

}
