/*
 * Builds a tabbed permission editor from a bean class and a list of permission rows, then moves
 * values between the bean and the check boxes. Each row adds a tab, and here the boxes match the
 * bean's six boolean properties in row order. Reading gives a filled bean, writing resets every
 * box from a bean, and acessoTotal and limpar tick or untick the boxes.
 */
package com.lib.swing.perfildeacesso;

import static com.lib.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lib.Gui;

import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.Test;

class TabbedPanePerfilDeAcessoTest {

    /**
     * The Cliente row has four properties and the Venda row two, which together account for the
     * six boxes.
     */
    public static class Perfil {
        private boolean acessaCliente, adicionaCliente, alteraCliente, apagaCliente, acessaVenda, apagaVenda;
        public boolean isAcessaCliente() { return acessaCliente; }
        public void setAcessaCliente(boolean v) { acessaCliente = v; }
        public boolean isAdicionaCliente() { return adicionaCliente; }
        public void setAdicionaCliente(boolean v) { adicionaCliente = v; }
        public boolean isAlteraCliente() { return alteraCliente; }
        public void setAlteraCliente(boolean v) { alteraCliente = v; }
        public boolean isApagaCliente() { return apagaCliente; }
        public void setApagaCliente(boolean v) { apagaCliente = v; }
        public boolean isAcessaVenda() { return acessaVenda; }
        public void setAcessaVenda(boolean v) { acessaVenda = v; }
        public boolean isApagaVenda() { return apagaVenda; }
        public void setApagaVenda(boolean v) { apagaVenda = v; }
    }

    @Test
    void marcaLeGravaAcessoTotalELimpa() {
        TabbedPanePerfilDeAcesso<Perfil> abas = onEdt(() -> new TabbedPanePerfilDeAcesso<>(Perfil.class, Arrays.asList(
                new LinhaDePermissao("Cadastros", "Clientes", "Cliente"),
                new LinhaDePermissao("Movimento", "Vendas", "Venda"))));
        assertEquals(2, abas.getTabCount());
        assertEquals("Movimento", abas.getTitleAt(1));
        List<JCheckBox> caixas = Gui.todos(abas, JCheckBox.class);
        assertEquals(6, caixas.size());

        // acessoTotal called before habilitar(true) leaves the profile unchanged, while the same
        // call later ticks everything, so it only acts on enabled boxes.
        onEdt(() -> abas.acessoTotal());
        assertFalse(abas.getPerfilDeAcesso().isAcessaCliente());
        onEdt(() -> {
            abas.habilitar(true);
            // Box 0 maps to acessaCliente and box 5 to apagaVenda, following the order of the rows
            // and of each row's properties.
            caixas.get(0).doClick();
            caixas.get(5).doClick();
        });
        Perfil lido = abas.getPerfilDeAcesso();
        assertTrue(lido.isAcessaCliente() && lido.isApagaVenda());
        assertFalse(lido.isAdicionaCliente() || lido.isAcessaVenda());

        Perfil gravado = new Perfil();
        gravado.setAlteraCliente(true);
        // Writing the bean resets every box from its values, so box 0, ticked earlier, is cleared
        // and box 2 (alteraCliente) is ticked.
        onEdt(() -> abas.setPerfilDeAcesso(gravado));
        assertFalse(caixas.get(0).isSelected());
        assertTrue(caixas.get(2).isSelected());

        onEdt(() -> abas.acessoTotal());
        lido = abas.getPerfilDeAcesso();
        assertTrue(lido.isAcessaCliente() && lido.isAdicionaCliente() && lido.isApagaCliente() && lido.isAcessaVenda());
        onEdt(() -> abas.limpar());
        lido = abas.getPerfilDeAcesso();
        assertFalse(lido.isAcessaCliente() || lido.isApagaVenda());
    }
}
