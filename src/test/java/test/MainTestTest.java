/*
 * Runs test.MainTest as a child JVM in a temporary folder holding a copy of sample/client.jks,
 * then checks that the file it writes equals the DER encoding of the store's client_cert.
 */
package test;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTestTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesClientCertificateAsDer() throws Exception {
		Path dir = folder.getRoot().toPath();
		Path jks = Files.copy(Path.of("sample/client.jks"), dir.resolve("client.jks"));
		// The expected output D:/client.cer resolves inside the temporary folder where D: is an
		// ordinary name, so this directory must exist beforehand.
		Files.createDirectory(dir.resolve("D:"));
		// The child uses the same Java home and class path, so it runs the classes under test.
		Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "test.MainTest")
				.directory(dir.toFile()).inheritIO().start();
		// A non-zero exit means MainTest failed.
		assertEquals(0, run.waitFor());
		KeyStore store = KeyStore.getInstance("JKS");
		try (var in = Files.newInputStream(jks)) {
			store.load(in, "666666".toCharArray());
		}
		assertArrayEquals(store.getCertificate("client_cert").getEncoded(), Files.readAllBytes(dir.resolve("D:/client.cer")));
	}
}
