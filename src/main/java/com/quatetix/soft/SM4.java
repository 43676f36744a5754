/*
 * Runs SM4 on one 16-byte block through Bouncy Castle, with a new engine each call so no state is
 * shared.
 */
package com.quatetix.soft;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.params.KeyParameter;

public class SM4 {

	public byte[] processBlock(boolean forEncryption, byte[] key, byte[] in){
		SM4Engine engine = new SM4Engine();
		engine.init(forEncryption, new KeyParameter(key));
		byte[] out = new byte[16];
		// Only in[0..15] is read; a shorter input makes the engine throw.
		engine.processBlock(in, 0, out, 0);
		return out;
	}
}
