/*
 * Checks SM4Crypto.decrypt against one known key and ciphertext pair in ECB and CBC modes, and
 * checks that bad modes, keys, IVs and data lengths raise ParameterException.
 */
package com.quatetix.soft;

import static org.bouncycastle.util.encoders.Hex.decode;
import static org.junit.Assert.*;

import org.junit.Test;

public class SM4CryptoTest {

	private final SM4Crypto crypto = new SM4Crypto();
	private final byte[] key = decode("0123456789abcdeffedcba9876543210");
	private final byte[] block = decode("681edf34d206965e86b3e94f536e4246");

	@Test
	public void decryptsEcb() throws Exception {
		// Decrypting block under key must give the key itself, so block is the key encrypted under
		// itself.
		assertArrayEquals(key, crypto.decrypt(SM4Crypto.ECB, key, null, block));
	}

	@Test
	public void decryptsCbcWithChaining() throws Exception {
		byte[] iv = new byte[16];
		// With a zero IV, the first plain block is just D(block); the second is D(block) XOR
		// block, e.g. 0x01 ^ 0x68 = 0x69.
		byte[] plain = crypto.decrypt(SM4Crypto.CBC, key, iv, decode("681edf34d206965e86b3e94f536e4246681edf34d206965e86b3e94f536e4246"));
		assertArrayEquals(decode("0123456789abcdeffedcba9876543210693d9a535bad5bb1786f53d7253a7056"), plain);
		// The caller's IV array must be left unchanged by the chaining.
		assertArrayEquals(new byte[16], iv);
	}

	@Test
	public void rejectsBadArguments() {
		// Mode 3 is neither ECB nor CBC.
		rejected(3, key, null, block);
		rejected(SM4Crypto.ECB, null, null, block);
		rejected(SM4Crypto.ECB, new byte[8], null, block);
		rejected(SM4Crypto.ECB, key, null, null);
		rejected(SM4Crypto.ECB, key, null, new byte[15]);
		// CBC needs a 16-byte IV, so both a null IV and an 8-byte IV are refused.
		rejected(SM4Crypto.CBC, key, null, block);
		rejected(SM4Crypto.CBC, key, new byte[8], block);
	}

	private void rejected(int mode, byte[] key, byte[] iv, byte[] data) {
		assertThrows(ParameterException.class, () -> crypto.decrypt(mode, key, iv, data));
	}
}
