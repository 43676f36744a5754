/*
 * Decrypts data in whole 16-byte blocks with a 16-byte key, in ECB mode or in CBC mode with a
 * 16-byte IV. Every argument is checked before any block is processed, and a bad one raises
 * ParameterException. Each block goes through one static engine shared by all instances.
 */
package com.quatetix.soft;

public class SM4Crypto {

	private final static SM4  engine = new SM4();
	public  static final int ECB = 1;
	public  static final int CBC = 2;
	
	/**
	 * XORs y into x in place and returns x itself, so y must be at least as long as x.
	 */
	private byte[] XOR(byte[] x, byte[] y)
	{
		for(int i=0; i<x.length; i++){
			x[i] ^= y[i];
		}
		return x;
	}
	
	public byte[] decrypt(int mode, byte[] key, byte[] iv, byte[] cipher) throws ParameterException{	
		if(mode!=ECB && mode !=CBC){
			throw new ParameterException("不支持的反馈("+mode+")");
		}
		if(key==null){
			throw new ParameterException("密钥参数为空");	
		}
		if(key.length!=16){
			throw new ParameterException("密钥长度("+key.length+")非法");	
		}
		if(cipher==null){
			throw new ParameterException("密文参数为空");
		}
		if(cipher.length%16!=0){
			throw new ParameterException("密文长度("+cipher.length+")不是分组长度整数倍");			
		}
		if(mode!=ECB){
			if(iv==null){
				throw new ParameterException("初始化向量参数为空");
			}
			if(iv.length!=16){
				throw new ParameterException("初始化向量长度("+iv.length+")非法");
			}
		}
		
		// the IV is only used in CBC mode and may be absent in ECB mode
		byte[] nextIV = iv == null ? null : iv.clone();
		byte[] plainText = new byte[cipher.length];
		byte[] tmpPlain = new byte[16];
		
		for(int i=0; i<cipher.length; i+=16){
			System.arraycopy(cipher, i, tmpPlain, 0, 16);
			tmpPlain = engine.processBlock(false, key, tmpPlain);
			if(mode == CBC){
				tmpPlain = XOR(tmpPlain, nextIV);
				// The ciphertext block just decrypted becomes the chain value for the next block;
				// since nextIV is a clone, the caller's IV array is never changed.
				System.arraycopy(cipher, i, nextIV, 0, 16);
			}
			System.arraycopy(tmpPlain, 0, plainText, i, 16);
		}
		
		return plainText;
	}
}
