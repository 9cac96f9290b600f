/*
 * Makes a text field that holds digits for the fixed mask of an IMaskable. A document filter
 * admits only digit strings up to the mask's length, and each typed key first asks the mask for
 * literal characters to insert at the caret. On losing focus, a value with a full digit count is
 * reformatted through a MaskFormatter; any other value is stored and replaced by the mask's error
 * message on red until focus returns. Writes the field makes itself go through setTextAnyway,
 * which disables the filter for that one call.
 */
package com.lib.swing.maskedfields;

import com.lib.java.utils.SystemUtils;
import com.lib.swing.plus.cps.MyJTextField;
import com.lib.swing.plus.utils.TxtChangedListener;
import com.lib.swing.utils.RobotImpl;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.MaskFormatter;

public abstract class MaskedTxtLC
                       extends MyJTextField
                       implements FocusListener
{

  /**
   * Rejected text kept by focusLost so that focusGained can put it back in place of the error
   * message.
   */
  private String             valorErrado;
  private IMaskable          maskable;
  private MaskFormatter      formatter;
  private MaskedTxtLcDocFilter filtro;
  private final Color        ERROR_COLOR   = new Color(255, 153, 153);
  /**
   * Background restored after errors; it is read from the field as the field is built, then
   * replaced by setDEFAULT_COLOR or pintarDeAmarelo.
   */
  private Color              DEFAULT_COLOR = getBackground()           ;
  /**
   * Written into an empty field on focus gain; focusLost clears text equal to it, as it does empty
   * text.
   */
  private String initialDefaultValue = ""                              ;
  private boolean tratarTexto = true;

  public void setDEFAULT_COLOR( Color defaultColor )
  {
    DEFAULT_COLOR = defaultColor;
  }

  public MaskedTxtLC( IMaskable mascara )
  {
      super();
      maskable = mascara;
      // The limit counts every mask character, literals included, since literals are stored in the
      // document too.
      filtro = new MaskedTxtLcDocFilter( maskable.getMask().length() );
      setDocumentFilter( filtro );
      formatter = createMaskFormatter();
      addKeyListener( new KeyAdapter()
        {
          @Override
          public void keyTyped( KeyEvent e )
          {
            autocompletar( e.getKeyChar() );
          }
        }              );
      // Ctrl+V is left to keyTyped, which pastes only the digits; the text component's own
      // binding would paste the clipboard a second time.
      getInputMap().put( KeyStroke.getKeyStroke( KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK ), "none" );
      addFocusListener( this );
      addDocumentListener( new TxtChangedListener()
        {
          @Override
          public void textChanged( final DocumentEvent de )
          {
            // Runs on every change, writes through setTextAnyway included; once getText reports a
            // full digit count, a simulated Tab moves focus on.
            if( isFocusOwner() && !getText().isEmpty() )
            {
              RobotImpl.pressionarTecla( KeyEvent.VK_TAB );
            }
          }
        }                );
  }

  public MaskedTxtLC( IMaskable mascara, String initialDefaultValue )
  {
    this( mascara );
    if( initialDefaultValue != null ) this.initialDefaultValue = initialDefaultValue;
  }

  private MaskFormatter createMaskFormatter()
  {
    try
    {
      MaskFormatter resposta = new MaskFormatter(maskable.getMask());
      resposta.setPlaceholderCharacter('0');
      resposta.setValueContainsLiteralCharacters(false);
      return resposta;
    } catch ( ParseException ex )
    {
      return null;
    }
  }

  /**
   * Called from keyTyped; key listeners run before the text component's own key binding inserts
   * the typed character, so a literal inserted here lands ahead of it.
   */
  private void autocompletar( char keyChar )
  {
    // Ctrl+V: paste only the digits from the clipboard
    if( keyChar == '\u0016' )
    {
      // The clipboard itself is overwritten with its digits and stays that way after the paste.
      SystemUtils.setClipboardContents( SystemUtils.getClipboardText().replaceAll("[^0-9]", "") );
      paste();
    }
    else if( keyChar == KeyEvent.VK_BACK_SPACE || keyChar == KeyEvent.VK_DELETE || keyChar == KeyEvent.VK_ENTER )
    {
      ;
    }
    else
    {
      int caretPosition = getCaretPosition();
      // An empty result from getNext means no literal is due at the caret, so nothing is inserted.
      String next = maskable.getNext( getSuperText(), caretPosition );
      if( next.length() > 0 )
      {
        String textoAtual = getSuperText();
        if( caretPosition == textoAtual.length() )
        {
          setTextAnyway( textoAtual + next );
        }
        else
        {
          setTextAnyway( textoAtual.substring( 0, caretPosition ) + next + textoAtual.substring( caretPosition ) );
        }
        setCaretPosition( caretPosition + next.length() );
      }
    }
  }

  protected void setTratarTexto( boolean tratarTexto )
  {
    this.tratarTexto = tratarTexto;
  }

  @Override
  public void focusGained( FocusEvent e )
  {
    if (isEditable())
    {
      // The error message showing, compared ignoring case, means the last value was rejected, so
      // that value comes back for editing.
      if( getSuperText().equalsIgnoreCase( maskable.getErrorMessage()) )
      {
        setTextAnyway( valorErrado );
        setBackground( DEFAULT_COLOR );
      }
      else if( getSuperText().isEmpty() && ! initialDefaultValue.isEmpty() )
      {
        setTextAnyway( initialDefaultValue );
        setCaretPosition( getSuperText().length() );
      }
    }
  }

  @Override
  public void focusLost( FocusEvent e )
  {
    String superText = getSuperText() ;
    if ( ! isEditable() )
    {
      setBackground( DEFAULT_COLOR );
    }
    else if ( !superText.isEmpty() && ! superText.equals( initialDefaultValue ))
    {
      // A full digit count is rebuilt by the formatter; any other count stores the text and shows
      // the error message.
      if ( textoEstaCorreto(superText) )
      {
        try
        {
          setBackground( DEFAULT_COLOR );
          setTextAnyway( formatter.valueToString(superText.replaceAll("[^0-9]", "")) );
        } catch ( Exception e1 )
        {
          //nada
        }
      }
      else
      {
        valorErrado = superText;
        setTextAnyway( maskable.getErrorMessage() );
        setBackground( ERROR_COLOR );
      }
    }
    else
    {
      setText("");
      setBackground( DEFAULT_COLOR );
    }
  }

  @Override
  public String getText()
  {
    if ( textoEstaCorreto(getSuperText()) )
    {
      if( tratarTexto )
      {
        return getSuperText().replaceAll("[^0-9]", "");
      }
      else
      {
        return getSuperText();
      }
    }
    else
    {
      return "";
    }
  }

  @Override
  public void setText( String text )
  {
    if( text == null || text.isEmpty() )
    {
      super.setText( text );
    }
    else if ( isEditable() && ! textoEstaCorreto( text ) )
    {
      // Incomplete text on an editable field goes through the filter; if it holds a non-digit or
      // exceeds the mask length, the filter drops it and the previous text stays.
      super.setText( text );
    }
    else
    {
      try
      {
        setTextAnyway( formatter.valueToString( text.replaceAll("[^0-9]", "") ) );
      } catch ( ParseException e )
      { }
    }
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
        // A read-only field does not keep showing the error message.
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

  private boolean textoEstaCorreto( String texto )
  {
    // Counts digits against the mask's '#' positions: with the mask '##/##', '12/3' has 3 of 4
    // digits and fails, so getText returns an empty string.
    return ( texto.replaceAll("[^0-9]", "").length() == maskable.getMask().replaceAll( "[^#]", "" ).length() );
  }

  private String getSuperText()
  {
    return super.getText();
  }

  private void setTextAnyway( String texto )
  {
    // The filter would reject literals and the error message, so it is off for exactly this write.
    filtro.setEnabled( false );
    super.setText( texto );
    filtro.setEnabled( true );
  }

  private class MaskedTxtLcDocFilter
   extends DocumentFilter
  {
    private boolean enabled = true;
    private int     tamanhoMaximo;

    private MaskedTxtLcDocFilter( int tamanhoMaximo )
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
      // Length after the selection is replaced: 8 characters, 2 selected, 3 inserted gives 9.
      return ( atual + text.length() - selecao <= tamanhoMaximo );
    }

    @Override
    public void replace( FilterBypass fb, int offset, int length, String text, AttributeSet attrs ) throws BadLocationException
    {
      if ( ( text == null ) || ( ! enabled ) )
      {
        super.replace( fb, offset, length, text, attrs );
      }
      else if( text.matches( "[0-9]*" ) && tamanhoOk( text, fb.getDocument().getLength(), length ))
      {
        super.replace( fb, offset, length, text, attrs );
      }
    }
  }
}
