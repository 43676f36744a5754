/*
 * Registers a provider named SwxaJCE with one service, the SWKS key store, so that
 * KeyStore.getInstance("SWKS", provider) yields a key store that reads and writes JKS files.
 */
package com.quatetix.jce.provider;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;

public class SwxaProvider extends Provider {

	public SwxaProvider(){
		super("SwxaJCE", "1.0", "SWKS key stores, kept as JKS files");
		// SWKS key stores are JKS files: the JDK's own JKS key store does the work
		putService(new Service(this, "KeyStore", "SWKS", "JKS", null, null){
			// Because newInstance is overridden, the class name "JKS" given above is never loaded;
			// each request builds a new JKS store from the SUN provider.
			@Override
			public Object newInstance(Object parameter) throws NoSuchAlgorithmException {
				return Security.getProvider("SUN").getService("KeyStore", "JKS").newInstance(parameter);
			}
		});
	}
}
