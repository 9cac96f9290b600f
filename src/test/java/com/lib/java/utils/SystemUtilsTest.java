package com.lib.java.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;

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
        SystemUtils.setClipboardContents("copiado");
        assertEquals("copiado", SystemUtils.getClipboardText());
    }

    @Test
    void registroDoWindowsESerialDoHd() throws Exception {
        assertEquals("1.0", SystemUtils.lerRegWindows("HKEY_LOCAL_MACHINE\\SOFTWARE\\ComLib", "Versao").trim());

        String id = new String(new ProcessBuilder("stat", "-f", "-c", "%i", "/").start().getInputStream().readAllBytes()).trim();
        String esperado = id.substring(id.length() - 8).toUpperCase();
        assertEquals(esperado, SystemUtils.getSerialDoHD('C'));
        Exception e = assertThrows(Exception.class, () -> SystemUtils.getSerialDoHD('Z'));
        assertEquals("Script retornou serial vazio!", e.getMessage());
    }
}
