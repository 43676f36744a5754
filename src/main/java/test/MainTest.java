/*
 * Registers SwxaProvider and loads client.jks as an SWKS keystore from the SwxaJCE provider. It
 * then reads entries by alias: the client certificate, its private key and chain, a peer
 * certificate and a root certificate. Finally it writes the client certificate's encoding to a
 * file. The store password and the key password are passed separately.
 */
package test;

import com.quatetix.jce.provider.SwxaProvider;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

public class MainTest {
        public static void main(String args[])
                throws Exception {
            String keyFilePass = "666666";
            String keyPass = "666666";
            String keyFile = "client.jks";

            Provider swxaProvider = new SwxaProvider();
            // The provider must be added before getInstance names it; otherwise getInstance throws
            // NoSuchProviderException.
            Security.addProvider(swxaProvider);
            KeyStore swks = KeyStore.getInstance("SWKS", "SwxaJCE");

            try (FileInputStream fin = new FileInputStream(keyFile)) {
                swks.load(fin, keyFilePass.toCharArray());
            }

            Certificate mainCert = swks.getCertificate("client_cert");
            swks.getCertificate("peer_cert");
            PrivateKey prikey = (PrivateKey)swks.getKey("client_cert",keyPass.toCharArray());

            //证书链
            ArrayList certList = new ArrayList();
            Certificate[] certChain = swks.getCertificateChain("client_cert");
            Certificate rootCert = swks.getCertificate("root_cert");
            certList.add(mainCert);
            certList.add(rootCert);


            X509Certificate cerx509= (X509Certificate)mainCert;

            FileOutputStream outputStream = new FileOutputStream("D://client.cer") ;
            // For an X.509 certificate, getEncoded returns its DER bytes, so the output file holds
            // a binary rather than a PEM certificate.
            outputStream.write(mainCert.getEncoded()) ;
            outputStream.close() ;
      }
}
