/*
 * Checks the system helpers against values that the JVM or the OS reports directly: the host name
 * and address from InetAddress, the folder a class was loaded from, a clipboard round trip, a
 * registry value and a disk serial.
 */
package com.lib.java.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.Test;

/**
 * reg and cscript are the stand-ins under stubs/bin, which the test run puts first on PATH.
 */
class SystemUtilsTest {

    @Test
    void hostPastaEAreaDeTransferencia() throws Exception {
        assertEquals(InetAddress.getLocalHost().getHostName(), SystemUtils.getLocalHostName());
        assertEquals(InetAddress.getLocalHost().getHostAddress(), SystemUtils.getLocalHostIpAddress());
        String pasta = SystemUtils.getPastaDeInstalacao(SystemUtilsTest.class);
        assertTrue(new File(pasta, "com/lib/java/utils/SystemUtilsTest.class").isFile(), pasta);
        // The folder name contains a space, brackets and a percent sign, so the returned path must
        // be decoded from URL form before it can equal toString().
        Path outraPasta = Path.of("target", "instalacao [100%]").toAbsolutePath();
        Path classe = Files.createDirectories(outraPasta.resolve("com/lib/java/utils")).resolve("SystemUtils.class");
        Files.copy(Path.of("target/classes/com/lib/java/utils/SystemUtils.class"), classe, StandardCopyOption.REPLACE_EXISTING);
        // With a null parent the loader cannot delegate SystemUtils to the application loader, so
        // the class is defined from the copied file and its code source is outraPasta.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {outraPasta.toUri().toURL()}, null)) {
            assertEquals(outraPasta.toString(), SystemUtils.getPastaDeInstalacao(cl.loadClass(SystemUtils.class.getName())));
        }
        SystemUtils.setClipboardContents("copiado");
        assertEquals("copiado", SystemUtils.getClipboardText());
    }

    @Test
    void registroDoWindowsESerialDoHd() throws Exception {
        assertEquals("1.0", SystemUtils.lerRegWindows("HKEY_LOCAL_MACHINE\\SOFTWARE\\ComLib", "Versao").trim());

        String id = new String(new ProcessBuilder("stat", "-f", "-c", "%i", "/").start().getInputStream().readAllBytes()).trim();
        // The expected serial is the last eight characters of the root filesystem id printed by
        // stat, upper-cased. For 'Z' the helper must instead fail with the empty-serial message.
        String esperado = id.substring(id.length() - 8).toUpperCase();
        assertEquals(esperado, SystemUtils.getSerialDoHD('C'));
        Exception e = assertThrows(Exception.class, () -> SystemUtils.getSerialDoHD('Z'));
        assertEquals("Script retornou serial vazio!", e.getMessage());
    }
}
