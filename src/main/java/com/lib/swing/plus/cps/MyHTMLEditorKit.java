/*
 * HTML editor kit whose view factory renders IMG tags with a custom view and leaves all other
 * elements to the standard HTMLFactory. The image view treats the src attribute as a numeric code,
 * fetches bytes for it from C_ImpImagens, converts them with ConversorByteArrayImage and caches
 * the result. Its size comes from the tag's width and height attributes when present, otherwise
 * from the image, and painting, caret placement and hit testing all work on that one box.
 */
package com.lib.swing.plus.cps;

import com.lib.icontrol.crud.utils.C_ImpImagens;
import com.lib.model.cnv.ConversorByteArrayImage;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.BufferedImage;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

public class MyHTMLEditorKit extends HTMLEditorKit {
    @Override 
    public ViewFactory getViewFactory() {
        return new MyHTMLFactory();
    }
    private class MyHTMLFactory extends HTMLFactory {
        @Override 
        public View create(Element elem) {
          Object o = elem.getAttributes().getAttribute(
            StyleConstants.NameAttribute);
          // Only elements whose name attribute is HTML.Tag.IMG get MyImageView; everything else is
          // built by the default factory.
          if (o instanceof HTML.Tag) {
            HTML.Tag kind = (HTML.Tag) o;
            if (kind == HTML.Tag.IMG)
              return new MyImageView(elem);
          }
          return super.create(elem);
        }
    }
    private class MyImageView extends View {
        private BufferedImage img;
        private ConversorByteArrayImage convByteImage = new ConversorByteArrayImage();
        private MyImageView(Element elem) {
            super(elem);
        }

        @Override
        public float getPreferredSpan(int axis) 
        {
            BufferedImage image = getImage();
            // With no image the view takes zero space on both axes; otherwise an attribute wins
            // over the image size, e.g. width="120" on a 300x200 image gives 120 on X_AXIS and 200
            // on Y_AXIS.
            if (image != null)
            {
              String w = (String) getElement().getAttributes().getAttribute(HTML.Attribute.WIDTH);
              String h = (String) getElement().getAttributes().getAttribute(HTML.Attribute.HEIGHT);
              int width = (w == null ? image.getWidth() : Integer.parseInt(w));
              int height = (h == null ? image.getHeight() : Integer.parseInt(h));
              switch (axis)
              {
                case View.X_AXIS: return width;
                case View.Y_AXIS: return height;
                default:
                  throw new IllegalArgumentException("Invalid axis: " + axis);
              }
            }
            else
              return 0;
        }

        @Override
        public void paint(Graphics g, Shape a)
        {
            Rectangle rect = (a instanceof Rectangle ? (Rectangle) a : a
                    .getBounds());
            BufferedImage image = getImage();
            if (image != null)
            {
                String w = (String) getElement().getAttributes().getAttribute(HTML.Attribute.WIDTH);
                String h = (String) getElement().getAttributes().getAttribute(HTML.Attribute.HEIGHT);
                int width = (w == null ? image.getWidth() : Integer.parseInt(w));
                int height = (h == null ? image.getHeight() : Integer.parseInt(h));

                // Draws scaled to width by height at the allocation's top-left corner, by the same
                // attribute-or-image rule as getPreferredSpan, so layout and drawing agree.
                g.drawImage(image, rect.x, rect.y, width, height, null);
            }
        }

        @Override
        public Shape modelToView(int pos, Shape a, Position.Bias b)
                throws BadLocationException  {
            int startOffset = getStartOffset();
            int endOffset = getEndOffset();
            // The image covers one model range, so the caret is a zero-width rectangle on its left
            // edge, or on its right edge when pos equals the end offset; positions outside the
            // range return null.
            if ((pos >= startOffset) && (pos <= endOffset)) {
                Rectangle r = a.getBounds();
                if (pos == endOffset) 
                    r.x += r.width;
                r.width = 0;
                return r;
            }
            return null;
        }

        @Override
        public int viewToModel(float x, float y, Shape a,
                Position.Bias[] bias) {
            Rectangle alloc = (Rectangle) a;
            // Points left of the allocation's right edge map to the start offset with forward
            // bias, the rest to the end offset with backward bias; bias needs at least one slot.
            if (x < alloc.x + alloc.width) {
                bias[0] = Position.Bias.Forward;
                return getStartOffset();
            }
            bias[0] = Position.Bias.Backward;
            return getEndOffset();
        }
        
        private BufferedImage getImage() {
            // Only a successful load is cached; when lerImg returns null the lookup is repeated on
            // every layout or paint call.
            if (img == null) {
                String src = (String) getElement().getAttributes().getAttribute(
                    HTML.Attribute.SRC);
                byte[] imagem = lerImg(src);
                if (imagem == null)
                    return null;
                img = convByteImage.convertForward(imagem);
            }
            return img;
        }
        
        private byte[] lerImg(String codigo) {
            // Only an all-digit src is used, e.g. "42" calls removerImg(42), while null or
            // "foto.png" yields null.
            if (codigo != null && codigo.matches("[0-9]+")) {
                return C_ImpImagens.removerImg(Integer.valueOf(codigo));
            }
            return null;
        }
        
    }
    
}
