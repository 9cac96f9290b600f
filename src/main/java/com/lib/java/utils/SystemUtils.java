package com.lib.java.utils;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

/**
 * Classe que contém métodos e utilitários variados para utilizar tanto para facilitar
 * a interação da aplicação com o Sistema Operacional, como para obter e modificar dados
 * específicos de interesse.
 */
public class SystemUtils 
{
    /**
     * Método que retorna a máscara da sub-rede atual do computador que roda a aplicação atual.
     * @return Um inteiro com a máscara, em formato de CIDR (ou 0, se não for encontrado).
     * @throws java.net.SocketException
     * @throws java.net.UnknownHostException
     */
    public static int getMascaraSubRede() throws SocketException, UnknownHostException 
    {
        NetworkInterface iface = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
        // No interface owns the local host address when it resolves to an unbound one, such as a
        // loopback alias; there is no mask to give then.
        if (iface == null) return 0;
        for (InterfaceAddress address : iface.getInterfaceAddresses()) {
            // Only IPv4 addresses have a broadcast address, so this returns the first IPv4 prefix
            // and ignores IPv6 entries.
            if (address.getBroadcast() != null) {
                return address.getNetworkPrefixLength();
            }
        }
        return 0;
    }    
    
    /**
     * Tenta encontrar o IP referente ao próprio computador rodando a aplicação atual.
     * @return O IP relativo à máquina localHost.
     * @throws UnknownHostException Caso a máquina localHost não corresponda a um IP
     * reconhecido (extremamente improvável).
     */
    public static String getLocalHostIpAddress() throws UnknownHostException
    {
        return InetAddress.getLocalHost().getHostAddress();
    }
    
    
    /**
     * Tenta retornar o nome da máquina rodando local.
     * @return O nome localHost.
     */
    public static String getLocalHostName()
    {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException ex) {
            // Fallback name, used only when the local host cannot be resolved.
            return "Estação Local";
        }
    }
        
    /**
     * Verifica qual é a pasta de instalação de uma classe baseado no caminho do .jar dela ou seu caminho de
     * execução.
     * @param classe A referência da classe da qual deve ser verificado o caminho de instalação. A classe deve
     * estar localizada dentro de um JAR ou deve ser executado sem um JAR (diretamente do caminho). Outras
     * possibilidades irão resultar em exceção. 
     * @return O caminho de instalação.
     * @throws Exception Caso o caminho da classe não esteja em um formato reconhecido.
     */
    public static String getPastaDeInstalacao(Class<?> classe) throws Exception
    {
        // The leading slash makes getResource look up the name as absolute rather than relative to
        // the package.
        final String className = "/"+(classe.getName().replace('.', '/'))+".class";
        String path = classe.getResource(className).toString();
        if (path.startsWith("jar:file:/")) {
            // A URL with two slashes after "file:" carries a host or UNC-style path, and a slash
            // is added back at the end.
            boolean jarDoServidor = path.startsWith("jar:file://");
            int pos = path.indexOf(".jar!/");
            if (pos == -1) {
                throw new Exception("Caminho inesperado!!!!!!");
            }
            // On Windows the slash before the drive letter is dropped, e.g. "/C:/app" becomes
            // "C:/app".
            if (File.separator.equals("\\")) {
                path = path.substring("jar:file:/".length(), pos + ".jar".length());
            } else {
                path = path.substring("jar:file:".length(), pos + ".jar".length());
            }   path = URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8);
            // This removes every ".jar" in the path, not only the file extension, before cutting
            // back to the containing folder.
            path = path.replaceAll("\\.jar", "");
            path = path.substring(0, path.lastIndexOf('/'));
            if (jarDoServidor) path = '/'+path;
        } else if (path.startsWith("file:/")) {
            if (File.separator.equals("\\")) {
                path = path.substring("file:/".length());
            } else {
                path = path.substring("file:".length());
            }
            // Cuts the class path off its package folders, leaving the classpath root.
            path = path.substring(0, path.lastIndexOf(className));
            // Every escape is decoded, not only spaces; a '+' in a file URL is a plain '+'.
            path = URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8);
        } else  {
            throw new Exception("Caminho inesperado!");
        }
        return path;
    }
        
    
    
    /**
     * Obtém o número de série de um HD executando um script VisualBasic temporário.
     * @param hardDiskLetter A letra do HD do qual deve-se tentar obter o número do serial.
     * @return O serial formatado em hexadecimal.
     * @throws IOException Em caso de erro de leitura ou escrita.
     * @throws java.lang.Exception Caso o script retorne um serial vazio ou inesperado.
     */
    public static String getSerialDoHD(char hardDiskLetter) throws IOException, Exception
    {
        File file = File.createTempFile("tmp", ".vbs");
        // The script is deleted once its output is read; deleteOnExit covers a failure before that.
        file.deleteOnExit();
        try (FileWriter fw = new FileWriter(file)) {
            fw.write(vbScriptSerialHd(hardDiskLetter));
        }
        // The command is a single string split on spaces, so a temp path that contains spaces
        // breaks the command.
        Process p = Runtime.getRuntime().exec("cscript //NoLogo " + file.getPath());
        String resultado;
        try (BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
                InputStream erros = p.getErrorStream()) {
            // Only the first output line is read. The process is not waited on.
            resultado = input.readLine();
        } finally {
            file.delete();
        }
        if (resultado == null || (resultado = resultado.trim()).isEmpty()) {
            throw new Exception("Script retornou serial vazio!");
        }
        // The script prints a signed 32-bit serial, so negative values are allowed here.
        if (!resultado.matches("[\\-0-9]+")) {
            throw new Exception("Script retornou serial inesperado!");
        }
        return formatarSerialHd(Integer.valueOf(resultado));
    }
    
    private SystemUtils()
    {
        
    }
    
    
    /**
     * Método que formata o número do serial do HD como 8 dígitos hexadecimais em maiúsculas.
     * @param serialHd O serial que deverá ser formatado.
     * @return O serial formatado.
     */
    private static String formatarSerialHd(int serialHd)
    {
        // Adding bit 32 forces 9 hex digits so that substring(1, 9) keeps exactly 8 digits with
        // leading zeros. Example: -1 becomes "FFFFFFFF" and 255 becomes "000000FF".
        return Long.toHexString(serialHd & 0xffffffffL | 0x100000000L).substring(1, 9).toUpperCase();
    }
    
    /**
     * Método que retorna o arquivo .vbs completo em formato de string.
     * @param letraDoHd A letra do Hd do qual o serial deve ser obtido.
     * @return A string completa codificada para que o script rode.
     */
    private static String vbScriptSerialHd(char letraDoHd)
    {
        StringBuilder sb = new StringBuilder("");
        sb.append("Set objFSO = CreateObject(\"Scripting.FileSystemObject\")");
        sb.append("\n");
        sb.append("Set colDrives = objFSO.Drives");
        sb.append("\n");
        // The letter is inserted into the script unescaped, as the Drives item key.
        sb.append("Set objDrive = colDrives.item(\"").append(letraDoHd).append("\")");
        sb.append("\n");
        sb.append("Wscript.Echo objDrive.SerialNumber");
        return sb.toString();
    }    
    
    /**
     * Método que gera a string reg query a partir da string da localização de uma chave e da sua chave,
     * se houver. 
     * @param location A localização da chave.
     * @param key A própria chave.
     * @return A string reg query.
     */
    private static String windowsRegistryQuery(String location, String key)
    {
        //Monta "reg query " seguido da localização entre aspas.
        StringBuilder sb = new StringBuilder("reg query ");
        // The location is quoted so paths with spaces stay one argument for reg.
        sb.append('"').append(location).append('"');
        //Caso a chave seja especificada, consulta apenas o valor com esse nome, usando " /v " seguido do nome entre aspas.
        if (key != null && !key.isEmpty()) {
            sb.append(" /v ").append('"').append(key).append('"');
        }
        return sb.toString();
    }    
    
    
    /**
     * Método que copia uma string para a área de transferência.
     * @param value -String a ser copiada.
     */
    public static void setClipboardContents(String value)
    {
        StringSelection stringSelection = new StringSelection(value);
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // A null owner means no notification when another program takes over the clipboard.
        clipboard.setContents(stringSelection, null);
    }    
    
    /**
     * Método útili que retorna o conteúdo da área de transferência. Caso não
     * possua texto, retorna uma string vazia.
     * @return O conteúdo da área de transferência.
     */
    public static String getClipboardText()
    {
        final Clipboard systemClipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        final Transferable clipboardContents;
        try {
            clipboardContents = systemClipboard.getContents(null);
        } catch (IllegalStateException ex) {
            // Another program holds the clipboard.
            return "";
        }
        // getContents can return null when the clipboard is empty.
        if (clipboardContents == null) return "";
        try {
            if (clipboardContents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                return (String) clipboardContents.getTransferData(DataFlavor.stringFlavor);
            }
        } catch (UnsupportedFlavorException | IOException ex) {
            //Conteúdo indisponível como texto: retorna vazio.
        }
        return "";
    }
    
    /**
     * Método que lê uma chave do Registro do Windows e retorna o resultado da consulta.
     * @param location - Localização onde a chave está hospedada.
     * @param key      - Chave que será utilizada para a leitura.
     * @return -Resultado da Query.
     * @throws IOException - Em caso de erro na leitura da aplicação.
     */
    public static String lerRegWindows(String location, String key) throws IOException
    {
        final Process process = Runtime.getRuntime().exec(windowsRegistryQuery(location, key));
        final StringWriter sw = new StringWriter();
        int value;
        // The output is decoded in the platform's charset; the error stream is drained and both are
        // closed once reg ends its output.
        try (InputStreamReader is = new InputStreamReader(process.getInputStream());
                InputStream erros = process.getErrorStream()) {
            while ((value = is.read()) >= 0) {
                sw.write(value);
            }
            erros.transferTo(OutputStream.nullOutputStream());
        }
        final String[] parsed = sw.toString().split("\t");
        // reg output is tab-separated, so the last field is taken as the value, including any
        // trailing line break. If reg fails, this returns whatever text it printed.
        return parsed[parsed.length - 1];
    }
}
