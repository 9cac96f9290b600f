package com.lib.java.utils;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Classe que contém alguns tratadores genéricos de imagens.
 */
public class ImageUtils 
{
    private ImageUtils()
    {
        
    }
    
    /**
     * Converte um objeto {@code Image} para um {@code BufferedImage}
     * @param image A imagem a ser convertida.
     * @return A nova imagem (ou a original caso já seja uma imagem bufferizada)
     */
    public static BufferedImage convertToBufferedImage(Image image)
    {
        // A null image gives null.
        if (image == null) return null;
        if (image instanceof BufferedImage) {
            return (BufferedImage) image;
        } else {
            // An image that is still loading can report -1 for its size, and then the
            // BufferedImage constructor throws.
            return createResizedCopy(image, image.getWidth(null), image.getHeight(null), true);
        }
    }
    
    /**
     * Cria uma cópia redimensionada dada uma imagem original.
     * @param originalImage A imagem original.
     * @param scaledWidth A largura final.
     * @param scaledHeight A altura final.
     * @param preserveAlpha Indica se deve ser preservado o canal alpha da imagem.
     * @return A nova imagem redimensionada.
     */
    public static BufferedImage createResizedCopy(Image originalImage, int scaledWidth, int scaledHeight, boolean preserveAlpha)
    {
        // TYPE_INT_RGB discards transparency, so transparent pixels become opaque.
        int imageType = preserveAlpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
        BufferedImage scaledBI = new BufferedImage(scaledWidth, scaledHeight, imageType);
        Graphics2D g = scaledBI.createGraphics();
        g.addRenderingHints(new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY));
        if (preserveAlpha) {
            // Src copies source pixels, alpha included, instead of blending them onto the new
            // image's transparent black.
            g.setComposite(AlphaComposite.Src);
        }
        // A null observer means the drawing may be incomplete for an image that is still loading.
        g.drawImage(originalImage, 0, 0, scaledWidth, scaledHeight, null);
        g.dispose();
        return scaledBI;
    }
    
    /**
     * Calcula o maior tamanho que respeita a razão {@code aspectRatio} (largura / altura)
     * e que cabe dentro das dimensões {@code size}.
     * @param size O tamanho limite.
     * @param aspectRatio A razão entre largura e altura a ser respeitada.
     * @return Um Dimension com a largura e a altura calculadas.
     */
    public static Dimension getFitSize(Dimension size, float aspectRatio) 
    {
        float altura = 0;
        float largura = 0;
        // Steps one unit of height at a time until either side reaches its limit, so the loop runs
        // about min(height, width/aspectRatio) times. Example: 100x50 at ratio 4 stops at width
        // 100, height 25.
        while (altura < size.height && largura < size.width) {
            altura++;
            largura += aspectRatio;
        }
        // A last step past the width is cut back to the width, and the height follows it so the
        // ratio holds.
        if (largura > size.width) altura = size.width / aspectRatio;
        // Clamps the last step, which can overshoot the limit.
        altura = Math.min(altura, size.height);
        largura = Math.min(largura, size.width);
        // The fractional part is truncated.
        return new Dimension((int) largura, (int) altura);
    }
}
