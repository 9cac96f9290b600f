/*
 * Makes a date field. A filter admits only digits and '/' up to the length of the MascaraDeData
 * mask, and typing inserts the literals the mask returns. A typed '/' pads a single digit before
 * it with a leading zero. On focus loss a two-digit year is expanded, and text that getText cannot
 * report is stored and replaced by the mask's error message on red, then restored on focus gain.
 * getText reports text only in the form of two digits, two digits and four digits separated by
 * '/', and only when the ConversorDateString converts it back.
 */
package com.lib.swing.maskedfields;

import com.lib.java.utils.StringUtils;
import com.lib.java.utils.SystemUtils;
import com.lib.model.cnv.ConversorDateString;
import com.lib.swing.plus.cps.MyJTextField;
import com.lib.swing.plus.utils.TxtChangedListener;
import com.lib.swing.utils.RobotImpl;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class TxtData
       extends MyJTextField
       implements FocusListener
{
   private String             valorErrado  ;
   private IMaskable          maskable     ;
   private MyDocFilter        filtro       ;
   private final Color        ERROR_COLOR    = new Color( 255, 153, 153 );
   /**
    * Set in the constructor from the field's background; setDEFAULT_COLOR and pintarDeAmarelo
    * replace it.
    */
   private Color              DEFAULT_COLOR  ;
   /**
    * Used by getText to check that the text converts back, and also handed to setConversorDeData.
    */
   private ConversorDateString conversor     = new ConversorDateString(  );

   public void setDEFAULT_COLOR( Color defaultColor )
   {
     DEFAULT_COLOR = defaultColor;
   }

   public TxtData()
   {
     super();
     DEFAULT_COLOR = getBackground();
     maskable = new MascaraDeData();
     filtro = new MyDocFilter( maskable.getMask().length() );
     setDocumentFilter( filtro );
     setConversorDeData( conversor );
     addKeyListener( new KeyAdapter()
       {
         @Override
         public void keyTyped( KeyEvent e )
         {
           autocompletar( e );
         }
       }           );
     // Ctrl+V is left to autocompletar, which pastes only a valid date; the text component's own
     // binding would paste the clipboard as well.
     getInputMap().put( KeyStroke.getKeyStroke( KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK ), "none" );
     addFocusListener( this );
     addDocumentListener( new TxtChangedListener()
       {
         @Override
         public void textChanged( final DocumentEvent de )
         {
           // Tabs on once getDate() returns a value, and only while the field is editable and owns
           // focus.
           if( isFocusOwner() && isEditable() && (getDate() != null) )
           {
             RobotImpl.pressionarTecla( KeyEvent.VK_TAB );
           }
         }
       } );
   }

   private void autocompletar( KeyEvent e )
   {
     // Ctrl+V: accept the clipboard only if it is a valid date
     if( e.getKeyChar() == '\u0016' )
     {
       final String clipText = SystemUtils.getClipboardText();
       // Clipboard text goes in only if it matches the mask's regex, replacing the whole text past
       // the filter; otherwise nothing is pasted.
       if (clipText.matches(maskable.getRegex())) {
			setTextAnyway(clipText);
       }
       
     }
     else if( e.getKeyChar() == KeyEvent.VK_BACK_SPACE || e.getKeyChar() == KeyEvent.VK_DELETE || e.getKeyChar() == KeyEvent.VK_ENTER )
     {
       ;
     }
     else
     {
       int caretPosition = getCaretPosition();
       // next is computed first but used only when the typed key is not '/'.
       final String next = maskable.getNext( getSuperText(), caretPosition );
       final String superText = getSuperText();
       if( e.getKeyChar() == KeyEvent.VK_SLASH )
       {
         // e.g. '5' then '/' gives '05', and the typed '/' itself then passes the filter.
         if( superText.matches( "\\d{1}" ))
         {
           setTextAnyway( "0" + superText );
         } else if( superText.matches( "\\d{2}/\\d{1}" ))
         {
           // e.g. '12/3' then '/' gives '12/03' by inserting '0' at index 3.
           setTextAnyway( superText.substring( 0, 3 ) + "0" + superText.substring( 3 ) );
         }
       } else if( next.length() > 0 )
       {
         if( caretPosition == superText.length() )
         {
           setTextAnyway( superText + next );
         }
         else
         {
           setTextAnyway( superText.substring( 0, caretPosition ) + next + superText.substring( caretPosition ) );
         }
         setCaretPosition( caretPosition + next.length() );
       }
     }
   }

   @Override
   public void focusGained( FocusEvent e )
   {
     // The error message showing means the last value was rejected, so that value comes back for
     // editing.
     if( isEditable() && getSuperText().equalsIgnoreCase( maskable.getErrorMessage() ) )
     {
       setTextAnyway( valorErrado );
       setBackground( DEFAULT_COLOR );
     }
   }

   @Override
   public void focusLost( FocusEvent e )
   {
     String superText = getSuperText();
     String ano ;
     if( superText.matches( "\\d{2}/\\d{2}/\\d{2}" ))
     {
       // e.g. '01/02/24' keeps '01/02/' and appends the year guessed from '24'.
       ano = StringUtils.guessYearFromTwoCharString( superText.substring( 6 ));
       setBackground( DEFAULT_COLOR              );
       superText = superText.substring(0, 6) + ano ;
       setTextAnyway( superText                  ) ;
     }
     // Read after the year is expanded; an empty result means the text is not a complete,
     // convertible date.
     String text = getText() ;
     // Empty text is not an error, and only editable fields get the error message.
     if ( isEditable() && !superText.isEmpty() && (text.length() <= 0) )
     {
       valorErrado = superText;
       setTextAnyway( maskable.getErrorMessage() ) ;
       setBackground( ERROR_COLOR            ) ;
     }
     else
     {
       setBackground( DEFAULT_COLOR );
     }
   }

   @Override
   public String getText()
   {
     final String   superText = getSuperText() ;
     if ( (superText == null) || superText.isEmpty() )
     {
       return "" ;
     } else
     {
       // Text that matches the pattern is still refused when convertReverse returns null.
       return (superText.matches( "[0-9]{2}/[0-9]{2}/[0-9]{4}" ) && (conversor.convertReverse( superText ) != null)) ? superText : "" ;
     }
   }

   @Override
   public void setText( String t )
   {
     // Goes through the filter: text with characters other than digits and '/', or longer than the
     // mask, is dropped and the previous text stays.
     super.setText( t );
   }

   @Override
   public void setEditable( boolean b )
   {
     super.setEditable( b );
     // maskable is null if this runs before the constructor assigns it.
     if( ( maskable != null ) && ( ! b ))
     {
       setBackground( DEFAULT_COLOR );
       if( getSuperText().equals( maskable.getErrorMessage()) )
       {
         setTextAnyway( "" );
       }
     }
   }

   @Override
   public MyJTextField pintarDeAmarelo()
   {
     MyJTextField resposta = super.pintarDeAmarelo();
     setDEFAULT_COLOR(resposta.getBackground());
     return resposta;
   }

   private String getSuperText()
   {
     return super.getText();
   }

   private void setTextAnyway( String texto )
   {
     // Off for exactly this write, so the error message and pasted text get past the filter.
     filtro.setEnabled( false );
     super.setText( texto );
     filtro.setEnabled( true );
   }

   private class MyDocFilter
     extends DocumentFilter
   {
     private boolean enabled = true;
     private int     tamanhoMaximo;

     private MyDocFilter( int tamanhoMaximo )
     {
       super();
       this.tamanhoMaximo = tamanhoMaximo;
     }

     public boolean isEnabled()
     { return enabled; }

     public void setEnabled( boolean enabled )
     { this.enabled = enabled; }

     private boolean tamanhoOk( String text, int atual, int selecao )
     {
       // e.g. 8 characters, 2 selected, 3 inserted gives 9, checked against the mask length.
       return ( atual + text.length() - selecao <= tamanhoMaximo );
     }

     @Override
     public void replace( FilterBypass fb, int offset, int length, String text, AttributeSet attrs ) throws BadLocationException
     {
       if ( ( text == null ) || ( ! enabled ) )
       {
         super.replace( fb, offset, length, text, attrs ) ;
       }
       else if( text.matches( "[0-9/]*" ) && tamanhoOk( text, fb.getDocument().getLength(), length ))
       {
         super.replace( fb, offset, length, text, attrs ) ;
       }
     }
   }
 }
