package com.lib.icontrol.crud.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Static registry that holds image bytes under int codes. It is shared by the whole process and
 * has no synchronization.
 */
public class C_ImpImagens {

    private final static Map<Integer, byte[]> mapaDeImagens = new HashMap<>();
    
    private C_ImpImagens() {}
    
    /**
     * Associa um código não estático originário no mapa de imagens
     * @param img imagem para ficar armazenada
     * @return código para se poder recuperar novamente
     */
    public static int cadastrarImgParaImp(byte[] img) {
        // The code is the map size, so the codes run 0, 1, 2 ... until limpar resets the count
        // back to 0.
        int codigo = mapaDeImagens.size();
        mapaDeImagens.put(codigo, img);
        return codigo;
    }

    /**
     * Recupera a imagem a partir do código enviado
     * @param codigo codigo da imagem
     * @return imagem
     */
    public static byte[] removerImg(int codigo) {
        // Despite its name, this only reads the entry and leaves it in the map; an unknown code
        // gives null.
        return mapaDeImagens.get(codigo);
    }
    
    /**
     * Limpa todas 
     */
    public static void limpar() {
        // After this call the codes start again at 0, so a code handed out before now points to a
        // different image.
        mapaDeImagens.clear();
    }
}
