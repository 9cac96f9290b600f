/*
 * Converts between encoded image bytes and BufferedImage through ImageIO, writing PNG by default
 * or JPG when setTypeConversion selects it. Every conversion returns null for null input and turns
 * failures into null instead of throwing. The File and Image overloads first obtain a
 * BufferedImage, then reuse the BufferedImage encoder.
 */
package com.lib.model.cnv;

import com.lib.java.utils.ImageUtils;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ConversorByteArrayImage implements Conversor<byte[], BufferedImage> {

    public static final String PNG_CONVERSION = "png";
    public static final String JPG_CONVERSION = "jpg";
    /**
     * Format name handed to ImageIO.write; setTypeConversion only ever stores png or jpg here.
     */
    private String imageFormatName;

    public ConversorByteArrayImage() {
        this(PNG_CONVERSION);
    }

    private ConversorByteArrayImage(String typeConversion) {
        setTypeConversion(typeConversion);
    }

    @Override
    public BufferedImage convertForward(byte[] value) {
        if (value == null) {
            return null;
        }
        try {
            // ImageIO.read yields null when no installed reader recognises the bytes, so an
            // unknown format also ends as null.
            return ImageIO.read(new ByteArrayInputStream(value));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public byte[] convertReverse(BufferedImage value) {
        if (value == null) {
            return null;
        }
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            ImageIO.write(value, imageFormatName, bos);
            bos.flush();
            return bos.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converte o arquivo passado por parâmetro para array de bytes. <p>
     *
     * Este método exige que o arquivo seja realmente um arquivo de imagem. ex:
     * (png, jpg ou gif)
     *
     * @param file arquivo que está no disco
     * @return vetor de bytes da imagem
     */
    public byte[] convertReverse(File file) {
        if (file == null) {
            return null;
        }
        try {
            // A file that ImageIO cannot decode reads as null, and the BufferedImage overload then
            // returns null for it.
            return convertReverse(ImageIO.read(file));
        } catch (IOException e) {
            return null;
        }
    }

    public byte[] convertReverse(Image image) {
        if (image == null) {
            return null;
        }
        if (image instanceof BufferedImage) {
            return convertReverse((BufferedImage) image);
        } else {
            return convertReverse(ImageUtils.convertToBufferedImage(image));
        }
    }

    public final void setTypeConversion(String typeConversion) {
        // Any value other than exactly png, including png in upper case, selects jpg; a null
        // argument throws NullPointerException here.
        if (typeConversion.equals(PNG_CONVERSION)) {
            imageFormatName = PNG_CONVERSION;
        } else {
            imageFormatName = JPG_CONVERSION;
        }
    }

}
