package com.lib.swing.plus.docfilters;

import javax.swing.text.AttributeSet;
import javax.swing.text.DocumentFilter;

/**
 * Essa classe deve ser extendida por filtros que decoram outro
 * {@link MyDocFilter}, somando a sua regra a regra do filtro decorado.
 * 
 */
public abstract class DocFilterDecorator extends MyDocFilter {
	private MyDocFilter myDocFilter;
	
	/**
	 * Define o filtro que sera decoradado e aplica a sua regra no
	 * filtro atual.
	 * 
	 * @param myDocFilter Classe para a qual esta classe foi
	 * usada para decorar, de maneira a se tornar mais especifica
	 */
	public DocFilterDecorator( MyDocFilter myDocFilter )
	{
		// The decorated filter is required, because replaceOk always delegates to it first.
		if( myDocFilter == null )
		{
			throw new NullPointerException( "myDocFilter null!" );
		}
		this.myDocFilter = myDocFilter;
	}
	
	/* (non-Javadoc)
	 * @see com.lib.swing.plus.docfilters.MyDocFilter#replaceOk(javax.swing.text.DocumentFilter.FilterBypass, int, int, java.lang.String, javax.swing.text.AttributeSet)
	 */
	@Override
	public boolean replaceOk(DocumentFilter.FilterBypass fb, int offset, int length, String str, AttributeSet attrs)
	{
		// The decorated filter is checked first and short-circuits, so replacePermitted runs only
		// when the inner filter accepts. Each decorator in a chain adds one more rule that must
		// also pass.
		return myDocFilter.replaceOk(fb, offset, length, str, attrs) && 
			   replacePermitted(fb, offset, length, str, attrs);
	}
	
	/**
	 * Decide se o replace deve ser feito ou nao. Este metodo deve ser
	 * mais especifico que o {@link #replaceOk(DocumentFilter.FilterBypass, int, int, String, AttributeSet)}
	 * 
	 * @param fb	FilterBypass que pode ser utilizado para mudar o
	 *  documento
	 * @param offset	Deslocamento para o inicio do texto.
	 * @param length	Comprimento do texto para a exclusao, o qual sera caso
	 * 					nao haja uma selecao na comparacao o valor sera 0.
	 * @param str	Novo texto para ser inserido
	 * @param attrs	Como e o objeto de atributo do texto
	 * 
	 * @return	Se a tentativa de replace sera considerada permitida.
	 */
	public abstract boolean replacePermitted(DocumentFilter.FilterBypass fb, int offset, int length, String str, AttributeSet attrs);
}
